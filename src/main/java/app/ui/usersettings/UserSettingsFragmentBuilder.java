package app.ui.usersettings;

import injection.InjectorBuilder;

/**
 * Injection entry point for UserSettingsFragment; it has no members of its own.
 */
public abstract class UserSettingsFragmentBuilder extends InjectorBuilder<UserSettingsFragment> {
}
