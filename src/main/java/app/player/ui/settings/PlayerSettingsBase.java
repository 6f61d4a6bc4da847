package app.player.ui.settings;

/**
 * Empty abstract base typed to PlayerSettingsFragment.
 */
public abstract class PlayerSettingsBase extends f.a.a.a_2<PlayerSettingsFragment> {
}
