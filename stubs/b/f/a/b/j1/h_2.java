// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DefaultDownloadIndex (kept in memory).
package b.f.a.b.j1;

import media.offline.SqlOfflineIndex;

public class h_2 extends SqlOfflineIndex {
    /** A static of DefaultDownloadIndex that App reads (the value is unused). */
    public static final String e = "ExoPlayerDownloads";

    public final b.f.a.b.c1.b_2 databaseProvider;

    public h_2(b.f.a.b.c1.b_2 databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
