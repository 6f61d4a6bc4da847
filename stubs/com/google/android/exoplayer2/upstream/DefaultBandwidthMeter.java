// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Measures nothing and implements no BandwidthMeter, unlike ExoPlayer's.
 */
public class DefaultBandwidthMeter {
    private static DefaultBandwidthMeter singleton;

    private DefaultBandwidthMeter() {}

    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (singleton == null) {
            singleton = new DefaultBandwidthMeter();
        }
        return singleton;
    }
}
