// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.drm.FrameworkMediaCrypto.
package b.f.a.b.e1;

public final class p {
    private p() {}
}
