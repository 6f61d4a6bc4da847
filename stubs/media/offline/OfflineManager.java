// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadManager under the name DownloadTracker
// uses (b.f.a.b.j1.o extends it). Requests go to the index at once as completed downloads:
// the stand-in fetches nothing.
package media.offline;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public class OfflineManager {
    public interface Listener {
        void onDownloadAdded(OfflineManager downloadManager, DownloadRecord download);

        void onDownloadRemoved(OfflineManager downloadManager, DownloadRecord download);
    }

    public final Context context;
    /** getDownloadIndex() */
    public final SqlOfflineIndex index;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public OfflineManager(Context context, SqlOfflineIndex index) {
        this.context = context;
        this.index = index;
    }

    public void addDownload(MediaRequest request) {
        DownloadRecord download = new DownloadRecord(request, DownloadRecord.STATE_COMPLETED);
        index.putDownload(download);
        for (Listener listener : listeners) {
            listener.onDownloadAdded(this, download);
        }
    }

    public void removeDownload(String id) {
        DownloadRecord download = index.removeDownload(id);
        if (download != null) {
            for (Listener listener : listeners) {
                listener.onDownloadRemoved(this, download);
            }
        }
    }
}
