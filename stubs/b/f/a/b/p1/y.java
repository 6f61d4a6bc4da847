// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.FileDataSource and FileDataSource.Factory (y.a).
package b.f.a.b.p1;

public class y implements m {
    public static final class a implements m.a {
        public a() {}
    }
}
