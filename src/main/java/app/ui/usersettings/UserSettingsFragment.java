/*
 * Shows and edits user settings. Two checkboxes mirror the repository's run-on-startup and
 * parental-lock flags, the password form validates and stores a new user password, and a reset
 * flow clears stored credentials and opens LoginActivity. The fragment registers itself with its
 * view model as the UserSettingsView, whose two callbacks it implements. The click listeners in
 * this package reach back through its public view model and binding fields.
 */
package app.ui.usersettings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.base.BaseViewModel;
import app.base.DataBindingFragment;
import app.databinding2.UserSettingsBindingBase;
import app.util.ViewModelFactory;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.login.LoginActivity;

import androidx.lifecycle.ViewModelProviders;

public class UserSettingsFragment extends DataBindingFragment implements UserSettingsView {

    /**
     * Set by createViewModel; this class and the package's listeners reach the repository through
     * it.
     */
    public UserSettingsViewModel settingsViewModel;
    /**
     * Assigned in onViewCreated; the checkbox listeners read state through it, so it has to be set
     * before any click.
     */
    public UserSettingsBindingBase settingsBinding;

    /**
     * Has to be assigned before createViewModel; ViewModelProviders uses it to construct
     * UserSettingsViewModel when none is stored for this fragment yet.
     */
    public ViewModelFactory viewModelFactory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_settings;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the inherited binding is not a UserSettingsBindingBase.
        settingsBinding = ((UserSettingsBindingBase) binding);

        // Each time the view is created, the checkbox states start from the stored flags.
        if (settingsViewModel.repository.getRunOnStartup()) {
            settingsBinding.runOnStartCheck.setChecked(true);
        } else {
            settingsBinding.runOnStartCheck.setChecked(false);
        }

        if (settingsViewModel.repository.getParentalLock()) {
            settingsBinding.askPasswordCheck.setChecked(true);
        } else {
            settingsBinding.askPasswordCheck.setChecked(false);
        }

        // These are OnClickListeners, not checked-change listeners, so the setChecked calls above
        // never write back; only user clicks reach the repository.
        settingsBinding.runOnStartCheck.setOnClickListener(new RunOnStartupToggleListener(this));
        settingsBinding.askPasswordCheck.setOnClickListener(new ParentalLockToggleListener(this));

        settingsBinding.saveButton.requestFocus();
    }

    @Override
    public BaseViewModel createViewModel() {
        // Returns the instance already held for this fragment if there is one, so a recreated view
        // keeps the same view model.
        settingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserSettingsViewModel.class);
        return settingsViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // settingsViewModel must already be set by createViewModel, or this line throws
        // NullPointerException.
        settingsViewModel.setView(this);
    }

    @Override
    public void onResetRequested() {
        // When a user password is set, the reset dialog is reached only through the password
        // prompt, whose PasswordDialogListener calls showResetDialog on a match. With no password,
        // the reset dialog opens at once.
        if (!settingsViewModel.repository.getUserPassword().isEmpty()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            if (inflater == null) {
                inflater = onGetLayoutInflater(null);
            }
            View dialogBox = inflater.inflate(R.layout.dialog_enter_password, null);


            EditText passwordInput = dialogBox.findViewById(R.id.password);
            Button enterPasswordButton = dialogBox.findViewById(R.id.enter_password);

            builder.setView(dialogBox);
            AlertDialog dialog = builder.create();
            // The transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            enterPasswordButton.setOnClickListener(new PasswordDialogListener(this, passwordInput, dialog));

        } else {
            showResetDialog();
        }

    }

    @Override
    public void onSavePasswordRequested() {

        String newPass = settingsBinding.passwordInput.getText().toString();
        String confirmPass = settingsBinding.confirmPasswordInput.getText().toString();
        String oldPass = settingsBinding.oldPasswordInput.getText().toString();

        String error;
        // The checks run in order and only the first failure is shown. When the stored password is
        // empty, an empty old-password field passes this check.
        if (!settingsViewModel.repository.getUserPassword().equals(oldPass)) {
            error = getString(R.string.wrong_old_password);
        } else if (newPass.isEmpty() || confirmPass.isEmpty()) {
            error = getString(R.string.pass_not_empty);
        } else if (newPass.length() < 5 || confirmPass.length() < 5) {
            // Reached when either field is shorter than five characters: "1234" stops here, while
            // "12345" goes on to the match check.
            error = getString(R.string.pass_only_5_digits);
        } else if (!newPass.equals(confirmPass)) {
            error = getString(R.string.pass_must_be_same);
        } else {
            // On success all three fields are cleared before the new password is stored, and the
            // return skips the error toast below.
            showToast(getString(R.string.password_saved));
            settingsBinding.passwordInput.setText("");
            settingsBinding.confirmPasswordInput.setText("");
            settingsBinding.oldPasswordInput.setText("");
            settingsViewModel.repository.setUserPassword(newPass);
            return;
        }

        showToast(error);
    }

    /**
     * Called from onResetRequested when no password exists, and from PasswordDialogListener after
     * a correct password.
     */
    public void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null) {
            inflater = onGetLayoutInflater(null);
        }
        View dialogView = inflater.inflate(R.layout.dialog_message, null);

        Button yesButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView text = dialogView.findViewById(R.id.dialog_text);

        yesButton.setText(getResources().getString(R.string.reset));
        text.setText(getResources().getString(R.string.reset_text));
        title.setText(getResources().getString(R.string.reset_app));

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Set up the Yes button click listener
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four stored values are set to null before LoginActivity is started.
                settingsViewModel.repository.setUsername(null);
                settingsViewModel.repository.setPassword(null);
                settingsViewModel.repository.setActiveCode(null);
                settingsViewModel.repository.setUserPassword(null);
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);

                startActivity(intent);

            }
        });

        // Set up the Cancel button click listener
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Long toast with the host activity as context; ParentalLockToggleListener uses it too.
     */
    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();

    }
}
