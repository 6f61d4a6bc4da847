package com.britetro.snaplive.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.base.DataBindingActivity;
import app.databinding2.SettingsBinding;
import app.player.ui.PlayerSettingsViewModel;
import app.player.ui.settings.PlayerSettingsFragment;
import app.ui.userinfo.UserInfoFragment;
import app.ui.usersettings.UserSettingsFragment;
import app.util.ViewModelFactory;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;
import com.google.android.material.navigation.NavigationView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Settings: the navigation view on the left switches the fragment container between the account
 * info, the user settings (run on start, parental lock, password, reset) and the player choice.
 * It injects its fragments (DataBindingFragment looks for HasSupportFragmentInjector on its host).
 */
public class SettingsActivity extends DataBindingActivity<SettingsBinding, PlayerSettingsViewModel>
        implements HasSupportFragmentInjector, NavigationView.OnNavigationItemSelectedListener {

    /** Set by DaggerAppComponent.SettingsSubcomponentImpl: injects the three settings fragments. */
    public DispatchingAndroidInjector<Fragment> androidInjector;
    public ViewModelFactory viewModelFactory;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public PlayerSettingsViewModel createViewModel() {
        // Needs viewModelFactory set beforehand; the provider hands back the same model after
        // recreation.
        return ViewModelProviders.of(this, viewModelFactory).get(PlayerSettingsViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationView navigation = binding.mNavigationView;
        navigation.setNavigationItemSelectedListener(this);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // A first start checks and opens the account info page, the same page the default
            // branch below builds.
            navigation.setCheckedItem(R.id.nav_user_info);
            onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_user_info));
        }
        // Focus starts on the navigation list so the D-pad can move through its items.
        navigation.requestFocus();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment page;
        int id = item.getItemId();
        // Any other item id, including account info, falls through to UserInfoFragment.
        if (id == R.id.nav_user_settings) {
            page = new UserSettingsFragment();
        } else if (id == R.id.nav_player_settings) {
            page = new PlayerSettingsFragment();
        } else {
            page = new UserInfoFragment();
        }
        // replace keeps one page in the container; choosing the same item again builds a fresh
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commit();
        // Returning true lets the navigation view show the item as selected.
        return true;
    }
}
