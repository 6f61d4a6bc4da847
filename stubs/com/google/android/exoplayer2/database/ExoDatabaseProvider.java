// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.database.ExoDatabaseProvider; the download index it serves
// is kept in memory (offline.DefaultDownloadIndex), so no database is opened.
package com.google.android.exoplayer2.database;

import android.content.Context;

public class ExoDatabaseProvider implements DatabaseProvider {
    public final Context context;

    public ExoDatabaseProvider(Context context) {
        this.context = context;
    }
}
