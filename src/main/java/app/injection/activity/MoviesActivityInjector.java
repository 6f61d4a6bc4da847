package app.injection.activity;

import com.britetro.snaplive.ui.movies.MoviesActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to MoviesActivity.
 */
public abstract class MoviesActivityInjector extends AndroidInjector.Builder<MoviesActivity> {
}
