// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.cache.SimpleCache; it keeps its folder
// and database provider and stores nothing (the stand-in player downloads nothing).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.io.File;

public class SimpleCache implements Cache {
    public final File cacheDir;
    public final DatabaseProvider databaseProvider;

    /**
     * Drops the evictor and neither creates nor locks the folder; ExoPlayer throws when two
     * instances share one folder.
     */
    public SimpleCache(File cacheDir, NoOpCacheEvictor evictor, DatabaseProvider databaseProvider) {
        this.cacheDir = cacheDir;
        this.databaseProvider = databaseProvider;
    }
}
