// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.
package b.f.a.b.g1;

public final class f_2 {
    public f_2() {}
}
