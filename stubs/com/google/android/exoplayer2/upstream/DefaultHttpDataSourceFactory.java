// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    /**
     * Drops transferListener, which ExoPlayer hands to sources.
     */
    public DefaultHttpDataSourceFactory(String userAgent, Object transferListener) {
        this.userAgent = userAgent;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
