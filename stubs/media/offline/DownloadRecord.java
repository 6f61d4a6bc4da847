// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.Download under the name DownloadTracker uses.
package media.offline;

public final class DownloadRecord {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;

    public final MediaRequest request;
    public final int state;

    public DownloadRecord(MediaRequest request, int state) {
        this.request = request;
        this.state = state;
    }
}
