// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.dash.DashMediaSource and its Factory.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import b.f.a.b.l1.b0;
import b.f.a.b.p1.m;

public final class DashMediaSource extends b0 {
    DashMediaSource(Uri uri, m.a dataSourceFactory, Object tag) {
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

        public DashMediaSource createMediaSource(Uri uri) {
            isCreateCalled = true;
            return new DashMediaSource(uri, dataSourceFactory, tag);
        }
    }
}
