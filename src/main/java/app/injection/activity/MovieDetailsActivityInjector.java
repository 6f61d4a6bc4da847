package app.injection.activity;

import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;

/**
 * Empty abstract base typed to MovieDetailsActivity.
 */
public abstract class MovieDetailsActivityInjector extends f.a.a.a_2<MovieDetailsActivity> {
}
