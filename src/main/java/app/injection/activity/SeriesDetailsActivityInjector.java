package app.injection.activity;

import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;

/**
 * Empty abstract base typed to SeriesDetailsActivity.
 */
public abstract class SeriesDetailsActivityInjector extends f.a.a.a_2<SeriesDetailsActivity> {
}
