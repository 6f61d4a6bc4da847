// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.hls.HlsMediaSource and its Factory.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import b.f.a.b.l1.b0;
import b.f.a.b.p1.m;

public final class HlsMediaSource extends b0 {
    HlsMediaSource(Uri uri, m.a dataSourceFactory, Object tag) {
        super(uri, dataSourceFactory, tag);
    }

    public static final class Factory {
        private final m.a dataSourceFactory;
        /** isCreateCalled */
        public boolean j;
        /** tag (setTag) */
        public Object k;

        public Factory(m.a dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** createMediaSource(uri) */
        public HlsMediaSource b(Uri uri) {
            j = true;
            return new HlsMediaSource(uri, dataSourceFactory, k);
        }
    }
}
