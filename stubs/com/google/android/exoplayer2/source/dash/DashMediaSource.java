// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.dash.DashMediaSource and its Factory.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource extends MediaSource {
    DashMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Object tag) {
        super(uri, dataSourceFactory, tag);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        public boolean isCreateCalled;
        /** What setTag sets. */
        public Object tag;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * The tag stays writable after this call; the library's setTag throws
         * IllegalStateException once createMediaSource has run.
         */
        public DashMediaSource createMediaSource(Uri uri) {
            isCreateCalled = true;
            return new DashMediaSource(uri, dataSourceFactory, tag);
        }
    }
}
