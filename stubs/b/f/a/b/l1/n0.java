// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.TrackGroupArray.
package b.f.a.b.l1;

public final class n0 {
    public n0() {}
}
