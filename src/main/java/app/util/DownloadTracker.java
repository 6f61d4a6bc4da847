package app.util;

import android.content.Context;
import android.net.Uri;

import media.offline.DownloadRecord;
import media.offline.MediaRequest;
import media.offline.OfflineCursor;
import media.offline.OfflineIndex;
import media.offline.OfflineManager;
import media.offline.SqlOfflineIndex;
import media.upstream.StreamSource;
import media.util.MediaLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps an in-memory map from URI to download, filled from the index and then kept up to date by
 * manager callbacks.
 */
public class DownloadTracker {

    public interface DownloadsChangedListener {
        void onDownloadsChanged();
    }

    public final OfflineIndex downloadIndex;
    public final CopyOnWriteArraySet<DownloadsChangedListener> listeners;
    public final HashMap<Uri, DownloadRecord> downloads;

    public DownloadTracker(Context context, StreamSource.Factory dataSourceFactory, OfflineManager downloadManager) {
        context.getApplicationContext();
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        // The manager's index is kept so stored downloads can be queried.
        this.downloadIndex = downloadManager.index;
        DownloadManagerListener downloadManagerListener = new DownloadManagerListener();
        // Registered before the initial load, so changes during the load also reach the map.
        downloadManager.listeners.add(downloadManagerListener);

        try {
            // An empty state filter loads every stored download.
            OfflineCursor loaded = ((SqlOfflineIndex) this.downloadIndex).getDownloads(new int[0]);
            try {
                while (loaded.moveToNext()) {
                    DownloadRecord download = ((SqlOfflineIndex.RecordCursor) loaded).getDownload();
                    // A later record for the same URI replaces the earlier one.
                    downloads.put(download.request.uri, download);
                }
            } finally {
                ((SqlOfflineIndex.RecordCursor) loaded).cursor.close();
            }
        } catch (IOException e) {
            MediaLog.error("Failed to query downloads", e);
        }
    }

    public MediaRequest getDownloadRequest(Uri uri) {
        DownloadRecord download = downloads.get(uri);
        // A failed download is treated as having no request.
        return download != null && download.state != DownloadRecord.STATE_FAILED ? download.request : null;
    }

    public class DownloadManagerListener implements OfflineManager.Listener {
        public DownloadManagerListener() {}

        @Override
        public void onDownloadRemoved(OfflineManager downloadManager, DownloadRecord download) {
            downloads.remove(download.request.uri);
            // The copy-on-write set lets listeners register or unregister while being notified.
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadAdded(OfflineManager downloadManager, DownloadRecord download) {
            downloads.put(download.request.uri, download);
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
