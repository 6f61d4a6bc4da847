// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.SimpleExoPlayer (b.f.a.b.w0).
// It keeps the player's state (prepared media source, window, playWhenReady, position, repeat
// mode, volume) and tells its listeners of changes. Preparing opens the current window's address
// (off the main thread, with its data source's user agent); one that can't be opened stops the
// player with a source error. It decodes and draws nothing.
package b.f.a.b;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import b.f.a.b.l1.b0;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class w0 extends s {
    /** C.TIME_UNSET: "no position given", the default position of the window. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** ExoPlayerImpl: field h is its listener list. */
    public static final class Impl {
        public final CopyOnWriteArrayList<s.a> h = new CopyOnWriteArrayList<>();
    }

    public final Impl c = new Impl();
    /** audioVolume */
    public float C = 1f;
    /** videoFormat: null, nothing is decoded. */
    public f0 r;
    /** videoDecoderCounters: null, nothing is decoded. */
    public b.f.a.b.d1.d_2 z;

    public final Context context;
    public final b.f.a.b.n1.c_2 trackSelector;
    public final Looper looper;
    private b0 mediaSource;
    private x0 timeline = x0.EMPTY;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode;
    private int windowIndex;
    private long positionMs;
    private long sinceMs;
    private boolean released;
    private a0 error;
    /** Counts the loads, so that only the latest one's failure stops the player. */
    private int loads;

    public w0(Context context, z renderersFactory, b.f.a.b.n1.c_2 trackSelector, x loadControl,
              b.f.a.b.p1.r bandwidthMeter, b.f.a.b.a1.a analyticsCollector,
              b.f.a.b.q1.f_2 clock, Looper looper) {
        this.context = context;
        this.trackSelector = trackSelector;
        this.looper = looper;
    }

    /** verifyApplicationThread(): the library only logs a warning. */
    public void Y() {
        if (Looper.myLooper() != looper) {
            android.util.Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    public void addListener(q0.a listener) {
        c.h.addIfAbsent(new s.a(listener));
    }

    public void removeListener(q0.a listener) {
        for (s.a holder : c.h) {
            if (holder.listener == listener) {
                c.h.remove(holder);
            }
        }
    }

    /** setPlayWhenReady */
    public void d(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = H();
        sinceMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (s.a holder : c.h) {
            holder.listener.f(playWhenReady, state);
        }
    }

    /** setRepeatMode */
    public void R(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** prepare(mediaSource, resetPosition, resetState): the source's windows make the timeline. */
    public void L(b0 mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        this.timeline = new x0(mediaSource.windows());
        this.error = null;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        sinceMs = SystemClock.elapsedRealtime();
        setState(STATE_BUFFERING);
        for (s.a holder : c.h) {
            holder.listener.s(timeline, 0);
            holder.listener.B(new b.f.a.b.l1.n0(), new b.f.a.b.n1.h_2());
        }
        setState(STATE_READY);
        load();
    }

    /** seekTo(windowIndex, positionMs); TIME_UNSET seeks to the window's start. */
    public void i(int windowIndex, long positionMs) {
        if (windowIndex < 0 || (!timeline.q() && windowIndex >= timeline.getWindowCount())) {
            throw new IllegalStateException("Illegal seek position: window " + windowIndex);
        }
        boolean otherWindow = this.windowIndex != windowIndex;
        this.windowIndex = windowIndex;
        if (otherWindow && mediaSource != null) {
            load();
        }
        this.positionMs = positionMs == TIME_UNSET ? 0 : positionMs;
        this.sinceMs = SystemClock.elapsedRealtime();
        for (s.a holder : c.h) {
            holder.listener.i(1);
            holder.listener.d();
        }
    }

    /** release() */
    public void M() {
        positionMs = H();
        state = STATE_IDLE;
        released = true;
        c.h.clear();
    }

    /** setVolume */
    public void W(float volume) {
        C = volume;
    }

    /** getPlaybackError() */
    public a0 o() {
        return error;
    }

    /** retry(): prepares the last media source again, keeping the position. */
    public void O() {
        if (mediaSource != null && state == STATE_IDLE && !released) {
            L(mediaSource, false, false);
        }
    }

    /** getCurrentTimeline() */
    public x0 z() {
        return timeline;
    }

    /** getCurrentWindowIndex() */
    public int E() {
        return windowIndex;
    }

    /** getCurrentPosition(): advances with the clock while ready and playWhenReady. */
    public long H() {
        boolean advancing = playWhenReady && state == STATE_READY;
        return advancing ? positionMs + SystemClock.elapsedRealtime() - sinceMs : positionMs;
    }

    /** Opens the current window's address off the main thread; a failure stops the player with a source error. */
    private void load() {
        int load = ++loads;
        b0 window = timeline.windows.get(windowIndex);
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
                        setPlaybackError(new a0(a0.TYPE_SOURCE, e instanceof IOException ? e : new IOException(e)));
                    }
                });
            }
        }, "w0-load").start();
    }

    /** Stops the player with an error, as a failed load does. */
    public void setPlaybackError(a0 error) {
        positionMs = H();
        this.error = error;
        state = STATE_IDLE;
        for (s.a holder : c.h) {
            holder.listener.o(error);
            holder.listener.f(playWhenReady, state);
        }
    }

    /** The video format the stream's decoder reports (width x height); listeners hear it with the state, as after a
     * renderer's format change (for tests of the resolution readout). */
    public void setVideoFormat(f0 format) {
        r = format;
        z = format == null ? null : new b.f.a.b.d1.d_2();
        for (s.a holder : c.h) {
            holder.listener.f(playWhenReady, state);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            positionMs = H();
            sinceMs = SystemClock.elapsedRealtime();
            state = newState;
            for (s.a holder : c.h) {
                holder.listener.f(playWhenReady, state);
            }
        }
    }

    // Readers with the library's names.
    public boolean getPlayWhenReady() { return playWhenReady; }
    public int getPlaybackState() { return state; }
    public int getRepeatMode() { return repeatMode; }
    public float getVolume() { return C; }
    public long getDuration() { return TIME_UNSET; }
    public boolean isReleased() { return released; }
    public b0 getMediaSource() { return mediaSource; }

    /** The URIs of the prepared windows, in order. */
    public List<Uri> getPreparedUris() {
        List<Uri> uris = new ArrayList<>();
        for (b0 window : timeline.windows) {
            uris.add(window.uri);
        }
        return uris;
    }
}
