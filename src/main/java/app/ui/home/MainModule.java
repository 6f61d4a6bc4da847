package app.ui.home;

/**
 * Dagger module of the main screen's subcomponent; it has no members.
 */
public class MainModule {
}
