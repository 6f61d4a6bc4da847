// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.Timeline, one window per media source that was prepared.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.Collections;
import java.util.List;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(Collections.emptyList());

    /** Only the tag (the label given to the media source) is kept. */
    public static final class Window {
        public Object tag;
    }

    public final List<MediaSource> windows;

    public Timeline(List<MediaSource> windows) {
        this.windows = Collections.unmodifiableList(windows);
    }

    public int getWindowCount() {
        return windows.size();
    }

    public boolean isEmpty() {
        return windows.isEmpty();
    }

    public Window getWindow(int windowIndex, Window window) {
        window.tag = windows.get(windowIndex).tag;
        return window;
    }
}
