package app.player.ui.settings;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to PlayerSettingsFragment.
 */
public abstract class PlayerSettingsBase extends AndroidInjector.Builder<PlayerSettingsFragment> {
}
