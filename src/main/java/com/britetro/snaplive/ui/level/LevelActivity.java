/*
 * Shows the level screen and decides where a chosen level leads. The view model is created in
 * createViewModel during super.onCreate and is then given this activity as its view. showChannel
 * is the LevelView callback. When parental lock is on and the channel is the family level, it
 * shows a password dialog. The dialog's confirm button is handled by PasswordConfirmListener. Any
 * other case opens MainActivity with the level value and closes this screen.
 */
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

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.main.MainActivity;

public class LevelActivity extends DataBindingActivity implements LevelView {
    public LevelViewModel viewModel;
    /**
     * Must be assigned before createViewModel runs, because ViewModelProviders builds
     * LevelViewModel through it.
     */
    public ViewModelFactory factory;

    public static Intent newIntent(Context context) {
        return new Intent(context, LevelActivity.class);
    }

    @Override public void onError(Throwable throwable) {}

    @Override public int getBindingVariable() { return 1; }

    @Override public int getLayoutId() {
        return R.layout.activity_level;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is set in createViewModel, which must run inside super.onCreate before this
        // line.
        viewModel.setView(this);
    }

    @Override
    public BaseViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, factory).get(LevelViewModel.class);
        return viewModel;
    }

    @Override
    public void showChannel(ChannelModel channel) {
        // The family level asks for a password only when parental control is on
        boolean isParentalLockRequired = viewModel.repository.getParentalLock() && channel.equals(ChannelModel.TYPE_FAMILY);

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

        final EditText passwordInput = dialogView.findViewById(R.id.password);
        // The system keyboard no longer opens on focus, so it appears only through the
        // KeyboardClickListener on click.
        passwordInput.setShowSoftInputOnFocus(false);
        passwordInput.setOnClickListener(new KeyboardClickListener(this));

        final Button enterPasswordButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the soft keyboard hidden when the dialog window takes focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        // The listener is given the input field, the channel and the dialog; it is attached after
        // show, once the dialog exists.
        enterPasswordButton.setOnClickListener(new PasswordConfirmListener(this, passwordInput, channel, dialog));
    }

    private void navigateToMain(ChannelModel channel) {
        Intent mainIntent = MainActivity.createIntent(this);
        // The level is passed as channel.value under "LEVEL_KEY"; the receiving screen must read
        // the same key.
        mainIntent.putExtra("LEVEL_KEY", channel.value);
        startActivity(mainIntent);
        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    /**
     * Static helper that asks the input method service to show the keyboard for the given view; it
     * does nothing when the service is unavailable.
     */
    public static void showKeyboard(LevelActivity levelActivity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) levelActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
