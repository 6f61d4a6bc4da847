package app.injection.activity;

import com.britetro.snaplive.ui.series.SeriesActivity;

/**
 * Empty abstract base typed to SeriesActivity.
 */
public abstract class SeriesActivityInjector extends f.a.a.a_2<SeriesActivity> {
}
