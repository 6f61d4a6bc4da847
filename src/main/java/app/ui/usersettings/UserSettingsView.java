/*
 * Callbacks for the reset and password-save flows, implemented by UserSettingsFragment.
 */
package app.ui.usersettings;

public interface UserSettingsView {

    void onResetRequested();

    void onSavePasswordRequested();
}
