package app.injection.activity;

import com.britetro.snaplive.ui.trailerplayer.YouTubePlayerActivity;

/**
 * Empty abstract base typed to YouTubePlayerActivity.
 */
public abstract class YouTubePlayerActivityInjector extends f.a.a.a_2<YouTubePlayerActivity> {
}
