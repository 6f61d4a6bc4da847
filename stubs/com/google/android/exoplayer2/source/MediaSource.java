// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.MediaSource. It records what it was built
// from (address, data source factory, tag) and loads nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.List;

public class MediaSource {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final Object tag;

    public MediaSource(Uri uri, DataSource.Factory dataSourceFactory, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.tag = tag;
    }

    /** The windows this source puts in the player's timeline: itself. */
    public List<MediaSource> windows() {
        return Collections.singletonList(this);
    }

    /** The user agent the source's requests would carry, or null. */
    public String getUserAgent() {
        return dataSourceFactory == null ? null : dataSourceFactory.getUserAgent();
    }
}
