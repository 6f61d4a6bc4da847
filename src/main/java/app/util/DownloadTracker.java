/*
 * Keeps an in-memory map from content URI to ExoPlayer Download. The map is filled once from the
 * download index during construction and is then kept current by a DownloadManager listener. Each
 * change or removal the manager reports updates the map first and then notifies every registered
 * DownloadsChangedListener. getDownloadRequest answers from the map alone and does not query the
 * index again.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker {

    public interface DownloadsChangedListener {
        void onDownloadsChanged();
    }

    public final DownloadIndex downloadIndex;
    /**
     * Filled by code outside this class. A CopyOnWriteArraySet holds each listener at most once
     * and can change while the notification loops iterate over it.
     */
    public final CopyOnWriteArraySet<DownloadsChangedListener> listeners;
    /**
     * Keyed by the request URI, so there is one entry per URI and the latest reported Download
     * replaces an earlier one.
     */
    public final HashMap<Uri, Download> downloads;

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        context.getApplicationContext();
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        this.downloadIndex = downloadManager.getDownloadIndex();
        DownloadManagerListener downloadManagerListener = new DownloadManagerListener();
        // The listener is registered before the stored downloads are read.
        downloadManager.addListener(downloadManagerListener);

        try {
            // An empty state array applies no state filter, so every stored download is returned.
            // The casts require the manager's index to be a DefaultDownloadIndex.
            DownloadCursor loaded = ((DefaultDownloadIndex) this.downloadIndex).getDownloads(new int[0]);
            // The finally block closes the underlying cursor even if reading a row throws; an
            // IOException from the query itself goes straight to the catch.
            try {
                while (loaded.moveToNext()) {
                    Download download = ((DefaultDownloadIndex.DownloadCursorImpl) loaded).getDownload();
                    downloads.put(download.request.uri, download);
                }
            } finally {
                ((DefaultDownloadIndex.DownloadCursorImpl) loaded).cursor.close();
            }
        } catch (IOException e) {
            // After a failure the map keeps whatever was read, and later listener events still
            // update it.
            Log.e("DownloadTracker", "Failed to query downloads", e);
        }
    }

    /**
     * Returns null for a URI with no entry. Downloads in every state except failed, including
     * queued or in-progress ones, return their request.
     */
    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);
        // A failed download is treated as having no request.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    /**
     * An inner class rather than a static one, so it can update the enclosing tracker's map and
     * listener set.
     */
    public class DownloadManagerListener implements DownloadManager.Listener {
        public DownloadManagerListener() {}

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            // Removing a URI that is not in the map changes nothing, but the listeners are still
            // notified.
            downloads.remove(download.request.uri);
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download) {
            // New and changed downloads both take this path; put adds the first one and replaces
            // the entry for a known URI.
            downloads.put(download.request.uri, download);
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
