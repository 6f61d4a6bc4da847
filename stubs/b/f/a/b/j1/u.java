// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloaderConstructorHelper.
package b.f.a.b.j1;

public class u {
    public final b.f.a.b.p1.l0.b_2 cache;
    public final b.f.a.b.p1.v upstreamFactory;

    public u(b.f.a.b.p1.l0.b_2 cache, b.f.a.b.p1.v upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}
