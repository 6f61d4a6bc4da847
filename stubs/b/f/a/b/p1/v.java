// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory.
package b.f.a.b.p1;

public class v implements m.a {
    public final String userAgent;

    public v(String userAgent, Object transferListener) {
        this.userAgent = userAgent;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
