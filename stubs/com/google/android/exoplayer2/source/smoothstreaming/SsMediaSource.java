// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource and its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource extends MediaSource {
    SsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Object tag) {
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
        public SsMediaSource createMediaSource(Uri uri) {
            isCreateCalled = true;
            return new SsMediaSource(uri, dataSourceFactory, tag);
        }
    }
}
