package app.injection.activity;

import com.britetro.snaplive.ui.live.LiveActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to LiveActivity.
 */
public abstract class LiveActivityInjector extends AndroidInjector.Builder<LiveActivity> {
}
