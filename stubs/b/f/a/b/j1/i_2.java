// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DefaultDownloaderFactory.
package b.f.a.b.j1;

public class i_2 {
    public final u constructorHelper;

    public i_2(u constructorHelper) {
        this.constructorHelper = constructorHelper;
    }
}
