// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.Cache.
package com.google.android.exoplayer2.upstream.cache;

/**
 * Declares no methods; ExoPlayer's Cache reads, writes, locks and releases spans.
 */
public interface Cache {
}
