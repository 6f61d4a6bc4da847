// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor.
package b.f.a.b.p1.l0;

public class s {
    public s() {}
}
