package app.player.ui.settings;

import dagger.android.AndroidInjector;

/**
 * Injection entry point for PlayerSettingsFragment (its subcomponent's builder); it has no
 * members of its own.
 */
public abstract class PlayerSettingsFragmentBuilder extends AndroidInjector.Builder<PlayerSettingsFragment> {
}
