package app.injection.activity;

import com.britetro.snaplive.ui.trailerplayer.YouTubePlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to YouTubePlayerActivity.
 */
public abstract class YouTubePlayerActivityInjector extends AndroidInjector.Builder<YouTubePlayerActivity> {
}
