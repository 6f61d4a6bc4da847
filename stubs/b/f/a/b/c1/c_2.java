// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.database.ExoDatabaseProvider; the download index it serves
// is kept in memory (media.offline.SqlOfflineIndex), so no database is opened.
package b.f.a.b.c1;

import android.content.Context;

public class c_2 implements b_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}
