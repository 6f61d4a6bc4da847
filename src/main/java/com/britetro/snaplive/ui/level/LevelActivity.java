package com.britetro.snaplive.ui.level;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.level.KeyboardClickListener;
import app.level.LevelView;
import app.level.LevelViewModel;
import app.level.PasswordConfirmListener;
import app.util.ViewModelFactory;
import app.iptv.model.ChannelModel;

import c.a.a.a.a.m;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.main.MainActivity;

/**
 * Lets the user pick a level; the family level may first require a password before MainActivity
 * opens.
 */
public class LevelActivity extends DataBindingActivity implements LevelView {
    public LevelViewModel viewModel5;
    public ViewModelFactory factory;

    public static Intent newIntent(Context context) {
        return new Intent(context, LevelActivity.class);
    }

    @Override public void onError(Throwable throwable) {}

    /**
     * Binding variable id 1 must match the variable declared in activity_level for the view model.
     */
    @Override public int getBindingVariable() { return 1; }

    @Override public int getLayoutId() {
        return R.layout.activity_level;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel5 is set in createViewModel, which must run inside super.onCreate before this
        // line.
        viewModel5.setView(this);
    }

    @Override
    public BaseViewModel createViewModel() {
        viewModel5 = m.V(this, factory).get(LevelViewModel.class);
        return viewModel5;
    }

    @Override
    public void showChannel(ChannelModel channel) {
        // The family level asks for a password only when parental control is on
        boolean isParentalLockRequired = viewModel5.repository.getParentalLock() && channel.equals(ChannelModel.TYPE_FAMILY);

        if (isParentalLockRequired) {
            showPasswordDialog(channel);
        } else {
            navigateToMain(channel);
        }
    }

    private void showPasswordDialog(ChannelModel channel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);

        final EditText edt = dialogView.findViewById(R.id.password);
        // The soft keyboard is suppressed on focus; it only opens through the click listener,
        // which can call showKeyboard.
        edt.setShowSoftInputOnFocus(false);
        edt.setOnClickListener(new KeyboardClickListener(this));

        final Button enterPassword = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);

        final AlertDialog alertDialog2 = builder.create();
        // The transparent window background lets the dialog layout draw its own frame.
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog2.show();

        // The listener is attached after show(), and it holds the dialog so it can close it once
        // the password is confirmed.
        enterPassword.setOnClickListener(new PasswordConfirmListener(this, edt, channel, alertDialog2));
    }

    private void navigateToMain(ChannelModel channel) {
        Intent mainIntent = MainActivity.createIntent(this);
        mainIntent.putExtra("LEVEL_KEY", channel.value);
        startActivity(mainIntent);
        // finish() removes this screen, so Back from MainActivity does not return to level
        // selection.
        finish();
    }

    public static void showKeyboard(LevelActivity levelActivity, View view) {
        InputMethodManager inputMgr = (InputMethodManager) levelActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The getSystemService result is null-checked before use.
        if (inputMgr != null) {
            inputMgr.showSoftInput(view, 0);
        }
    }
}
