/*
 * Shows read-only account details by copying the repository's active code, expiry and MAC address
 * into the bound text views once the view exists, next to a fixed version string. createViewModel
 * obtains the UserInfoViewModel through viewModelFactory, and onViewCreated reads the repository
 * through that view model.
 */
package app.ui.userinfo;

import android.os.Bundle;
import android.view.View;

import app.base.BaseViewModel;
import app.base.DataBindingFragment;
import app.databinding2.UserInfoBinding;
import app.util.ViewModelFactory;

import com.britetro.snaplive.R;

import androidx.lifecycle.ViewModelProviders;

public class UserInfoFragment extends DataBindingFragment {
    public UserInfoViewModel userInfoViewModel;
    public UserInfoBinding userInfoBinding;

    /**
     * Has to be assigned before createViewModel runs, because it is passed straight to
     * ViewModelProviders.
     */
    public ViewModelFactory viewModelFactory;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the inherited binding is not a UserInfoBinding.
        userInfoBinding = ((UserInfoBinding) binding);

        // userInfoViewModel is set in createViewModel, which has to run before the view is created.
        userInfoBinding.mUserCodeText.setText(userInfoViewModel.repository.getActiveCode());
        // The values are copied once each time the view is created and do not follow later
        // repository changes.
        userInfoBinding.mExpireDateText.setText(userInfoViewModel.repository.getExpire());
        userInfoBinding.mMacAddressText.setText(userInfoViewModel.repository.getMacAddress());
        userInfoBinding.mVersionText.setText("5.2");


    }

    @Override
    public BaseViewModel createViewModel() {
        // Returns the instance already held for this fragment if there is one, so a recreated view
        // keeps the same view model.
        userInfoViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserInfoViewModel.class);
        return userInfoViewModel;
    }
}
