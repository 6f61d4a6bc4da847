// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DataSource and DataSource.Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        /** The user agent that requests made through this factory carry, or null. */
        default String getUserAgent() {
            return null;
        }
    }
}
