/*
 * Click handler for the parental-lock checkbox, attached in UserSettingsFragment.onViewCreated; it
 * reads state through the fragment's public view model and binding fields.
 */
package app.ui.usersettings;

import android.view.View;

import com.britetro.snaplive.R;

// Stores the parental lock option; a user password has to exist first
public class ParentalLockToggleListener implements View.OnClickListener {
    public final UserSettingsFragment fragment;

    public ParentalLockToggleListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty stored password means none is set. The click has already toggled the box, so it
        // is unchecked again and nothing is stored.
        if (!fragment.settingsViewModel.repository.getUserPassword().isEmpty()) {
            fragment.settingsViewModel.repository.setParentalLock(fragment.settingsBinding.askPasswordCheck.isChecked());
        } else {
            fragment.showToast(fragment.getString(R.string.create_pass_first));
            fragment.settingsBinding.askPasswordCheck.setChecked(false);
        }
    }
}
