// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.ProgressiveMediaSource (its 2.11 constructor).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class ProgressiveMediaSource extends MediaSource {
    /** The default number of bytes loaded between checks whether loading should go on. */
    public static final int DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;

    public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
              DrmSessionManager<?> drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
              String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        // Keeps only the address, data source factory and tag; the library uses every other
        // argument too.
        super(uri, dataSourceFactory, tag);
    }
}
