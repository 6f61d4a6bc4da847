// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.analytics.AnalyticsCollector (collects nothing).
package b.f.a.b.a1;

public class a {
    public a(b.f.a.b.q1.f_2 clock) {}
}
