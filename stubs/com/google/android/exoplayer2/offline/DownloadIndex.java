// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadIndex.
package com.google.android.exoplayer2.offline;

import java.io.IOException;

public interface DownloadIndex {
    /** The downloads in any of the given states (all of them when none is given). */
    DownloadCursor getDownloads(int... states) throws IOException;
}
