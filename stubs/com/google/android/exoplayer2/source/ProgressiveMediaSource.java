// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.ProgressiveMediaSource (its 2.11 constructor).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class ProgressiveMediaSource extends MediaSource {
    public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
              DrmSessionManager<?> drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
              String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        super(uri, dataSourceFactory, tag);
    }
}
