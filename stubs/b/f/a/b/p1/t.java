// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultDataSourceFactory.
package b.f.a.b.p1;

import android.content.Context;

public class t implements m.a {
    public final Context context;
    public final m.a baseDataSourceFactory;

    /** Requests go through a DefaultHttpDataSourceFactory with this user agent. */
    public t(Context context, String userAgent) {
        this(context, new v(userAgent, null));
    }

    public t(Context context, m.a baseDataSourceFactory) {
        this.context = context;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public String getUserAgent() {
        return baseDataSourceFactory.getUserAgent();
    }
}
