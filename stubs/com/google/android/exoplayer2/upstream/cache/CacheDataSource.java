// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.CacheDataSource, only its flag
// constants (passed to CacheDataSourceFactory).
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 4;

    private CacheDataSource() {}
}
