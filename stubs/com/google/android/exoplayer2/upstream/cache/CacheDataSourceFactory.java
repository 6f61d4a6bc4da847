// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory (7-argument
// constructor): reads through the cache, falling back to the upstream factory.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public class CacheDataSourceFactory implements DataSource.Factory {
    public final Cache cache;
    public final DataSource.Factory upstreamFactory;

    /**
     * Keeps only the cache and upstream factory. The read factory, sink factory, flags, listener
     * and key factory are ignored here, whereas ExoPlayer uses them all.
     */
    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, DataSource.Factory cacheReadDataSourceFactory, Object cacheWriteDataSinkFactory,
               int flags, Object eventListener, Object cacheKeyFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public String getUserAgent() {
        return upstreamFactory.getUserAgent();
    }
}
