// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory (7-argument
// constructor): reads through the cache, falling back to the upstream factory.
package b.f.a.b.p1.l0;

import b.f.a.b.p1.m;

public class f_2 implements m.a {
    public final b_2 cache;
    public final m.a upstreamFactory;

    public f_2(b_2 cache, m.a upstreamFactory, m.a cacheReadDataSourceFactory, Object cacheWriteDataSinkFactory,
               int flags, Object eventListener, Object cacheKeyFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public String getUserAgent() {
        return upstreamFactory.getUserAgent();
    }
}
