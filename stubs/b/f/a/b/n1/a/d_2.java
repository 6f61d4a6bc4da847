// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory.
package b.f.a.b.n1.a;

public class d_2 {
    public d_2() {}
}
