// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.BasePlayer (b.f.a.b.s) and its ListenerHolder (s.a).
package b.f.a.b;

public abstract class s implements q0 {
    /** The Window that getCurrentTimeline().getWindow(index, window) fills. */
    public final x0.Window a = new x0.Window();

    /** BasePlayer.ListenerHolder: wraps one listener in the player's listener list. */
    public static final class a {
        public final q0.a listener;

        public a(q0.a listener) {
            this.listener = listener;
        }
    }
}
