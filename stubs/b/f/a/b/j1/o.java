// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadManager; the app's DownloadTracker
// names it media.offline.OfflineManager, which holds the behaviour.
package b.f.a.b.j1;

import android.content.Context;

import media.offline.OfflineManager;

public class o extends OfflineManager {
    /** DEFAULT_MAX_PARALLEL_DOWNLOADS, a static App reads (the value is unused). */
    public static final int p = 3;

    public final i_2 downloaderFactory;

    public o(Context context, h_2 downloadIndex, i_2 downloaderFactory) {
        super(context, downloadIndex);
        this.downloaderFactory = downloaderFactory;
    }
}
