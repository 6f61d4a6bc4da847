// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.DefaultLoadControl (nothing is loaded).
package b.f.a.b;

public class x {
    public x() {}
}
