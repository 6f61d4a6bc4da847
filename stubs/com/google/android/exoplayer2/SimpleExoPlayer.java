// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.SimpleExoPlayer.
// It keeps the player's state (prepared media source, window, playWhenReady, position, repeat
// mode, volume) and tells its listeners of changes. Preparing opens the current window's address
// (off the main thread, with its data source's user agent); one that can't be opened stops the
// player with a source error. It decodes and draws nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer extends BasePlayer {
    /** ExoPlayerImpl, with its listener list. */
    public static final class ExoPlayerImpl {
        public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    }

    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public float audioVolume = 1f;
    /** null, nothing is decoded. */
    public Format videoFormat;
    /** null, nothing is decoded. */
    public DecoderCounters videoDecoderCounters;

    public final Context context;
    public final DefaultTrackSelector trackSelector;
    public final Looper looper;
    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode;
    private int windowIndex;
    private long positionMs;
    private long sinceMs;
    private boolean released;
    private ExoPlaybackException error;
    /** Counts the loads, so that only the latest one's failure stops the player. */
    private int loads;

    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl,
              DefaultBandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector,
              Clock clock, Looper looper) {
        this.context = context;
        this.trackSelector = trackSelector;
        this.looper = looper;
    }

    /** The library only logs a warning. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            android.util.Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    public void addListener(Player.EventListener listener) {
        // Holders here have no equals, so adding one listener twice keeps two holders; the
        // library's holders compare listeners and add it once.
        player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(listener));
    }

    public void removeListener(Player.EventListener listener) {
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            if (holder.listener == listener) {
                player.listeners.remove(holder);
            }
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        sinceMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            // Nothing here ever calls onIsPlayingChanged; the library calls it whenever playing
            // starts or stops.
            holder.listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void setRepeatMode(int repeatMode) {
        // Listeners hear no onRepeatModeChanged and the mode never moves playback here; the
        // library does both.
        this.repeatMode = repeatMode;
    }

    /** The source's windows make the timeline. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        this.timeline = new Timeline(mediaSource.windows());
        this.error = null;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        sinceMs = SystemClock.elapsedRealtime();
        // Buffering and ready are reported at once; the library reports the timeline and ready
        // later, once the source is prepared.
        setState(STATE_BUFFERING);
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            holder.listener.onTimelineChanged(timeline, 0);
            holder.listener.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
        }
        setState(STATE_READY);
        load();
    }

    /** C.TIME_UNSET seeks to the window's start. */
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
            throw new IllegalStateException("Illegal seek position: window " + windowIndex);
        }
        boolean otherWindow = this.windowIndex != windowIndex;
        this.windowIndex = windowIndex;
        if (otherWindow && mediaSource != null) {
            load();
        }
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        this.sinceMs = SystemClock.elapsedRealtime();
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            holder.listener.onPositionDiscontinuity(1);
            holder.listener.onSeekProcessed();
        }
    }

    public void release() {
        positionMs = getCurrentPosition();
        state = STATE_IDLE;
        released = true;
        player.listeners.clear();
    }

    public void setVolume(float volume) {
        audioVolume = volume;
    }

    public ExoPlaybackException getPlaybackError() {
        return error;
    }

    /** Prepares the last media source again, keeping the position. */
    public void retry() {
        if (mediaSource != null && state == STATE_IDLE && !released) {
            prepare(mediaSource, false, false);
        }
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** Advances with the clock while ready and playWhenReady. */
    public long getCurrentPosition() {
        boolean advancing = playWhenReady && state == STATE_READY;
        return advancing ? positionMs + SystemClock.elapsedRealtime() - sinceMs : positionMs;
    }

    /** Opens the current window's address off the main thread; a failure stops the player with a source error. */
    private void load() {
        int load = ++loads;
        MediaSource window = timeline.windows.get(windowIndex);
        Handler handler = new Handler(looper);
        new Thread(() -> {
            try {
                URLConnection connection = new URL(window.uri.toString()).openConnection();
                if (window.getUserAgent() != null) {
                    connection.setRequestProperty("User-Agent", window.getUserAgent());
                }
                connection.connect();
                if (connection instanceof HttpURLConnection) {
                    int status = ((HttpURLConnection) connection).getResponseCode();
                    ((HttpURLConnection) connection).disconnect();
                    if (status >= 400) {
                        throw new IOException("Response code: " + status);
                    }
                } else {
                    connection.getInputStream().close();
                }
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    if (load == loads && !released) {
                        setPlaybackError(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, e instanceof IOException ? e : new IOException(e)));
                    }
                });
            }
        }, "SimpleExoPlayer-load").start();
    }

    /** Stops the player with an error, as a failed load does. */
    public void setPlaybackError(ExoPlaybackException error) {
        positionMs = getCurrentPosition();
        this.error = error;
        state = STATE_IDLE;
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            holder.listener.onPlayerError(error);
            holder.listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** The video format the stream's decoder reports (width x height); listeners hear it with the state, as after a
     * renderer's format change (for tests of the resolution readout). */
    public void setVideoFormat(Format format) {
        videoFormat = format;
        videoDecoderCounters = format == null ? null : new DecoderCounters();
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            holder.listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            positionMs = getCurrentPosition();
            sinceMs = SystemClock.elapsedRealtime();
            state = newState;
            for (BasePlayer.ListenerHolder holder : player.listeners) {
                holder.listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    // Readers with the library's names.
    public boolean getPlayWhenReady() { return playWhenReady; }
    public int getPlaybackState() { return state; }
    public int getRepeatMode() { return repeatMode; }
    public float getVolume() { return audioVolume; }
    /**
     * Always TIME_UNSET here; the library gives the current window's duration once it is known.
     */
    public long getDuration() { return C.TIME_UNSET; }
    public boolean isReleased() { return released; }
    public MediaSource getMediaSource() { return mediaSource; }

    /** The URIs of the prepared windows, in order. */
    public List<Uri> getPreparedUris() {
        List<Uri> uris = new ArrayList<>();
        for (MediaSource window : timeline.windows) {
            uris.add(window.uri);
        }
        return uris;
    }
}
