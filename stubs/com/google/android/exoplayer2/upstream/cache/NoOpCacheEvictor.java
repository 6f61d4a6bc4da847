// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor.
package com.google.android.exoplayer2.upstream.cache;

/**
 * This is no CacheEvictor here; ExoPlayer's class implements one that never evicts.
 */
public class NoOpCacheEvictor {
    public NoOpCacheEvictor() {}
}
