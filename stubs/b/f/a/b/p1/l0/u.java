// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.SimpleCache; it keeps its folder
// and database provider and stores nothing (the stand-in player downloads nothing).
package b.f.a.b.p1.l0;

import java.io.File;

public class u implements b_2 {
    /** A static of SimpleCache that App reads (the value is unused). */
    public static boolean k;

    public final File cacheDir;
    public final b.f.a.b.c1.b_2 databaseProvider;

    public u(File cacheDir, s evictor, b.f.a.b.c1.b_2 databaseProvider) {
        this.cacheDir = cacheDir;
        this.databaseProvider = databaseProvider;
    }
}
