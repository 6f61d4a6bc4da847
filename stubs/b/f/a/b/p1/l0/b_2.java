// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.Cache.
package b.f.a.b.p1.l0;

public interface b_2 {
}
