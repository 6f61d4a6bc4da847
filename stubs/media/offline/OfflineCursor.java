// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadCursor under the name DownloadTracker uses.
package media.offline;

public interface OfflineCursor {
    boolean moveToNext();
}
