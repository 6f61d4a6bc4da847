package app.injection.activity;

import com.britetro.snaplive.ui.live.LiveActivity;

/**
 * Empty abstract base typed to LiveActivity.
 */
public abstract class LiveActivityInjector extends f.a.a.a_2<LiveActivity> {
}
