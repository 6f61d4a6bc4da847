// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Builds no data sources; ExoPlayer's factory offers createDataSource() and no getUserAgent().
 */
public class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final DataSource.Factory baseDataSourceFactory;

    /** Requests go through a DefaultHttpDataSourceFactory with this user agent. */
    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, new DefaultHttpDataSourceFactory(userAgent, null));
    }

    public DefaultDataSourceFactory(Context context, DataSource.Factory baseDataSourceFactory) {
        this.context = context;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public String getUserAgent() {
        return baseDataSourceFactory.getUserAgent();
    }
}
