/*
 * Dagger builder type that produces the AndroidInjector for UserSettingsFragment.
 */
package app.ui.usersettings;

import dagger.android.AndroidInjector;

public abstract class UserSettingsFragmentBuilder extends AndroidInjector.Builder<UserSettingsFragment> {
}
