// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadCursor.
package com.google.android.exoplayer2.offline;

public interface DownloadCursor {
    boolean moveToNext();
}
