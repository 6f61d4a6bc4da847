/*
 * Attached in UserSettingsFragment.onViewCreated; a CheckBox toggles before its click listener
 * runs, so the new checked state is written as it is.
 */
package app.ui.usersettings;

import android.view.View;

// Stores the run-on-startup option when its checkbox is clicked
public class RunOnStartupToggleListener implements View.OnClickListener {
    public final UserSettingsFragment fragment;

    public RunOnStartupToggleListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.settingsViewModel.repository.setRunOnStartup(fragment.settingsBinding.runOnStartCheck.isChecked());
    }
}
