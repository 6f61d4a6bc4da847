// Stand-in for android-youtube-player's core.player.views.YouTubePlayerView (not served). The real
// view is a renderer (a WebView with YouTube's iframe player); this plain stand-in draws nothing and
// only keeps the state: the video id, the start second and whether it plays. Like the real one it
// hands out its player once ready, here when the view is attached to a window.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import java.util.ArrayList;
import java.util.List;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * This view is its own player; the library's view hands callbacks a separate WebView-backed player
 * instead.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer {

    private final List<YouTubePlayerCallback> waiting = new ArrayList<>();
    private boolean ready;
    private String videoId;
    private float startSeconds;
    private boolean playing;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (ready) {
            callback.onYouTubePlayer(this);
        } else {
            waiting.add(callback);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ready = true;
        List<YouTubePlayerCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (YouTubePlayerCallback callback : callbacks) {
            callback.onYouTubePlayer(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        playing = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        playing = true;
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        playing = false;
    }

    public String getVideoId() {
        return videoId;
    }

    public float getStartSeconds() {
        return startSeconds;
    }

    public boolean isPlaying() {
        return playing;
    }
}
