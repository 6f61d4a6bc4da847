// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.trackselection.TrackSelectionArray.
package b.f.a.b.n1;

public final class h_2 {
    public h_2() {}
}
