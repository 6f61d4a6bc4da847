// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadRequest.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

public class DownloadRequest {
    public static final String TYPE_PROGRESSIVE = "progressive";
    public static final String TYPE_DASH = "dash";
    public static final String TYPE_HLS = "hls";
    public static final String TYPE_SS = "ss";

    public final String id;
    public final String type;
    public final Uri uri;

    /**
     * Takes no stream keys, cache key or data, unlike the library's constructor.
     */
    public DownloadRequest(String id, String type, Uri uri) {
        this.id = id;
        this.type = type;
        this.uri = uri;
    }
}
