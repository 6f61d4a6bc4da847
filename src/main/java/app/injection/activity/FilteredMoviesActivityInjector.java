package app.injection.activity;

import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to FilteredMoviesActivity.
 */
public abstract class FilteredMoviesActivityInjector extends AndroidInjector.Builder<FilteredMoviesActivity> {
}
