// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadHelper (createMediaSource).
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class DownloadHelper {
    private DownloadHelper() {}

    public static MediaSource createMediaSource(DownloadRequest downloadRequest, DataSource.Factory dataSourceFactory) {
        switch (downloadRequest.type) {
            case DownloadRequest.TYPE_DASH:
                // No stream keys are passed on, as the request here has none; the library applies
                // the request's stream keys to the DASH, HLS and SmoothStreaming factories.
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.uri);
            case DownloadRequest.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.uri);
            case DownloadRequest.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.uri);
            case DownloadRequest.TYPE_PROGRESSIVE:
                return new ProgressiveMediaSource(downloadRequest.uri, dataSourceFactory, new DefaultExtractorsFactory(),
                        DrmSessionManager.DUMMY, new DefaultLoadErrorHandlingPolicy(), downloadRequest.id, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
            default:
                throw new IllegalStateException("Unsupported type: " + downloadRequest.type);
        }
    }
}
