package app.injection.activity;

import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to SeriesDetailsActivity.
 */
public abstract class SeriesDetailsActivityInjector extends AndroidInjector.Builder<SeriesDetailsActivity> {
}
