// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.ExoPlaybackException.
package b.f.a.b;

public final class a0 extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    /** type */
    public final int b;
    /** cause */
    public final Throwable f;

    public a0(int type, Throwable cause) {
        super(cause);
        this.b = type;
        this.f = cause;
    }
}
