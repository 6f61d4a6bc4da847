package app.injection.activity;

import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;

/**
 * Empty abstract base typed to FilteredMoviesActivity.
 */
public abstract class FilteredMoviesActivityInjector extends f.a.a.a_2<FilteredMoviesActivity> {
}
