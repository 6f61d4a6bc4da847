// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.Timeline, one window per media source that was prepared.
package b.f.a.b;

import b.f.a.b.l1.b0;

import java.util.Collections;
import java.util.List;

public class x0 {
    public static final x0 EMPTY = new x0(Collections.emptyList());

    /** Timeline.Window: only the tag (the label given to the media source) is kept. */
    public static final class Window {
        /** tag */
        public Object b_4;
    }

    public final List<b0> windows;

    public x0(List<b0> windows) {
        this.windows = Collections.unmodifiableList(windows);
    }

    public int getWindowCount() {
        return windows.size();
    }

    /** isEmpty() */
    public boolean q() {
        return windows.isEmpty();
    }

    /** getWindow(windowIndex, window) */
    public Window n(int windowIndex, Window window) {
        window.b_4 = windows.get(windowIndex).tag;
        return window;
    }
}
