package app.injection.activity;

import com.britetro.snaplive.ui.series.SeriesActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to SeriesActivity.
 */
public abstract class SeriesActivityInjector extends AndroidInjector.Builder<SeriesActivity> {
}
