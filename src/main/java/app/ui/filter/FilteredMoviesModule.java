package app.ui.filter;

/**
 * Dagger module of the filtered movies screen's subcomponent; it has no members.
 */
public class FilteredMoviesModule {
}
