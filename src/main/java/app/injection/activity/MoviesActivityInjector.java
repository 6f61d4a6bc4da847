package app.injection.activity;

import com.britetro.snaplive.ui.movies.MoviesActivity;

/**
 * Empty abstract base typed to MoviesActivity.
 */
public abstract class MoviesActivityInjector extends f.a.a.a_2<MoviesActivity> {
}
