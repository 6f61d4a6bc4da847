package app.player.ui.settings;

/**
 * Injection entry point for PlayerSettingsFragment (its subcomponent's builder); it has no
 * members of its own.
 */
public abstract class PlayerSettingsFragmentBuilder extends f.a.a.a_2<PlayerSettingsFragment> {
}
