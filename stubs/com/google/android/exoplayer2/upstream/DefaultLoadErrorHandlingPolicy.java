// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy.
package com.google.android.exoplayer2.upstream;

/**
 * No retry logic.
 */
public class DefaultLoadErrorHandlingPolicy {
    public DefaultLoadErrorHandlingPolicy() {}
}
