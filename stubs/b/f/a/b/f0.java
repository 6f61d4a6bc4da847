// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.Format (only width and height are read).
package b.f.a.b;

public final class f0 {
    /** width */
    public final int o;
    /** height */
    public final int p;

    public f0(int width, int height) {
        this.o = width;
        this.p = height;
    }
}
