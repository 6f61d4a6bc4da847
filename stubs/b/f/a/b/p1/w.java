// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy.
package b.f.a.b.p1;

public class w {
    public w() {}
}
