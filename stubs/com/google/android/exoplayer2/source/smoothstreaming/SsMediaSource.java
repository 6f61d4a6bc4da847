// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource and its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import b.f.a.b.l1.b0;
import b.f.a.b.p1.m;

public final class SsMediaSource extends b0 {
    SsMediaSource(Uri uri, m.a dataSourceFactory, Object tag) {
        super(uri, dataSourceFactory, tag);
    }

    public static final class Factory {
        private final m.a dataSourceFactory;
        public boolean isCreateCalled;
        /** What setTag sets. */
        public Object tag;

        public Factory(m.a dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public SsMediaSource createMediaSource(Uri uri) {
            isCreateCalled = true;
            return new SsMediaSource(uri, dataSourceFactory, tag);
        }
    }
}
