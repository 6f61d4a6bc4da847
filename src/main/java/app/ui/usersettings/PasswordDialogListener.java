/*
 * Handles the button of the password dialog opened by UserSettingsFragment.onResetRequested: it
 * compares the typed text with the stored user password and opens the reset confirmation only on a
 * match.
 */
package app.ui.usersettings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class PasswordDialogListener implements View.OnClickListener {
    public final UserSettingsFragment fragment;
    public final EditText passwordInput;
    public final AlertDialog dialog;

    public PasswordDialogListener(UserSettingsFragment fragment, EditText passwordInput, AlertDialog dialog) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String currentPassword = passwordInput.getText().toString();
        String storedPassword = fragment.settingsViewModel.repository.getUserPassword();

        // Empty input never matches, even if the stored password is empty too.
        if (!currentPassword.isEmpty() && currentPassword.equals(storedPassword)) {
            fragment.showResetDialog();
        } else {
            Toast.makeText(fragment.getActivity(), "Wrong Password", Toast.LENGTH_LONG).show();
        }

        // The password dialog closes whether or not the password matched, so a retry means
        // requesting the reset again.
        dialog.dismiss();
    }
}
