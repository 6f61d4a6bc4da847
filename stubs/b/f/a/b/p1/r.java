// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.
package b.f.a.b.p1;

import android.content.Context;

public class r {
    private static r singleton;

    private r() {}

    /** getSingletonInstance(context) */
    public static synchronized r k(Context context) {
        if (singleton == null) {
            singleton = new r();
        }
        return singleton;
    }
}
