// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.ProgressiveMediaSource (its 2.11 constructor).
package b.f.a.b.l1;

import android.net.Uri;

public class f0 extends b0 {
    public f0(Uri uri, b.f.a.b.p1.m.a dataSourceFactory, b.f.a.b.g1.f_2 extractorsFactory,
              b.f.a.b.e1.n<?> drmSessionManager, b.f.a.b.p1.w loadErrorHandlingPolicy,
              String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        super(uri, dataSourceFactory, tag);
    }
}
