// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloaderConstructorHelper.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;

public class DownloaderConstructorHelper {
    public final Cache cache;
    public final DefaultHttpDataSourceFactory upstreamFactory;

    /**
     * Only stores both; the library's helper also builds cache data sources from them.
     */
    public DownloaderConstructorHelper(Cache cache, DefaultHttpDataSourceFactory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}
