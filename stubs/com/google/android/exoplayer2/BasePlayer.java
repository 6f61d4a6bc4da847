// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.BasePlayer and its ListenerHolder.
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {
    /** The Window that getCurrentTimeline().getWindow(index, window) fills. */
    public final Timeline.Window window = new Timeline.Window();

    /** Wraps one listener in the player's listener list. */
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
