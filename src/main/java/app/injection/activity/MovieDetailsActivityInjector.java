package app.injection.activity;

import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to MovieDetailsActivity.
 */
public abstract class MovieDetailsActivityInjector extends AndroidInjector.Builder<MovieDetailsActivity> {
}
