package com.britetro.snaplive.ui.trailerplayer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.base.DataBindingActivity;
import app.databinding2.YouTubePlayerBinding;
import app.ui.home2.AppViewModel;
import app.util.CommonUtilsKt;
import app.util.ViewModelFactory;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays a movie's or series' trailer: the "trailer_link" extra is a YouTube link or a bare video
 * id. The video is loaded (it plays) once the player is ready while the screen is in front,
 * otherwise only cued.
 */
public class YouTubePlayerActivity extends DataBindingActivity<YouTubePlayerBinding, AppViewModel> {

    public static final String EXTRA_TRAILER_LINK = "trailer_link";

    private static final Pattern WATCH_ID = Pattern.compile("[?&]v=([^&#]+)");

    public ViewModelFactory viewModelFactory;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube;
    }

    @Override
    public AppViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(AppViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String videoId = videoIdOf(getIntent().getStringExtra(EXTRA_TRAILER_LINK));
        binding.mPlayerView.getYouTubePlayerWhenReady(player -> CommonUtilsKt.loadVideo(player,
                getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED), videoId, 0f));
    }

    /** The video id of youtube.com/watch?v=ID, youtu.be/ID, youtube.com/embed/ID or a bare ID. */
    public static String videoIdOf(String link) {
        // null becomes "", which passes through as an empty id.
        String id = link == null ? "" : link.trim();
        // Examples: "watch?v=abc12&t=30" gives "abc12"; "youtu.be/abc12?t=5" and "embed/abc12"
        // give "abc12"; a link ending in "/" gives "".
        Matcher watch = WATCH_ID.matcher(id);
        if (watch.find()) {
            return watch.group(1);
        }
        id = id.substring(id.lastIndexOf('/') + 1);
        // Drops any query or fragment after the id; the split always has an element 0.
        return id.split("[?&#]", 2)[0];
    }
}
