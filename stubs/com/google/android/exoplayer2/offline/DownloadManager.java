// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadManager. Requests go to the
// index at once as completed downloads: the stand-in fetches nothing.
package com.google.android.exoplayer2.offline;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadManager {
    public interface Listener {
        void onDownloadChanged(DownloadManager downloadManager, Download download);

        void onDownloadRemoved(DownloadManager downloadManager, Download download);
    }

    public final Context context;
    public final DefaultDownloadIndex downloadIndex;
    public final DefaultDownloaderFactory downloaderFactory;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public DownloadManager(Context context, DefaultDownloadIndex downloadIndex, DefaultDownloaderFactory downloaderFactory) {
        this.context = context;
        this.downloadIndex = downloadIndex;
        this.downloaderFactory = downloaderFactory;
    }

    public DownloadIndex getDownloadIndex() {
        return downloadIndex;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners run synchronously on the calling thread before this returns; the library hands the
     * request to its internal thread and reports changes later.
     */
    public void addDownload(DownloadRequest request) {
        Download download = new Download(request, Download.STATE_COMPLETED);
        downloadIndex.putDownload(download);
        for (Listener listener : listeners) {
            listener.onDownloadChanged(this, download);
        }
    }

    public void removeDownload(String id) {
        Download download = downloadIndex.removeDownload(id);
        if (download != null) {
            for (Listener listener : listeners) {
                listener.onDownloadRemoved(this, download);
            }
        }
    }
}
