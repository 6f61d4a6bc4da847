package app.ui.cards;

/**
 * Dagger module of the movies screen's subcomponent; it has no members.
 */
public class MoviesModule {
}
