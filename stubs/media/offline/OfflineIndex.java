// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadIndex under the name DownloadTracker uses.
package media.offline;

import java.io.IOException;

public interface OfflineIndex {
    /** The downloads in any of the given states (all of them when none is given). */
    OfflineCursor getDownloads(int... states) throws IOException;
}
