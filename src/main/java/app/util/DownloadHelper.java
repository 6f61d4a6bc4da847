package app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Holds what the update download needs: the activity that registers the receiver and starts the
 * download, and the receiver that, once the system download manager reports the file complete,
 * unregisters itself and opens the downloaded package for installation.
 */
public class DownloadHelper {

    public final Activity activity;
    public final BroadcastReceiver receiver;

    public DownloadHelper(Activity activity) {
        this.activity = activity;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 stands for a broadcast without a download id; no installer is opened for it.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                try {
                    // Unregisters first so later broadcasts are not received; a second unregister
                    // throws IllegalArgumentException, which is ignored.
                    DownloadHelper.this.activity.unregisterReceiver(this);
                } catch (IllegalArgumentException ignored) {
                    // already unregistered
                }
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // getUriForDownloadedFile gives null when there is no finished file, which also
                // skips the install.
                Uri apk = manager == null || downloadId == -1L ? null : manager.getUriForDownloadedFile(downloadId);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apk, "application/vnd.android.package-archive");
                    // Grants the installer read access to the content URI it is handed.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    DownloadHelper.this.activity.startActivity(install);
                }
            }
        };
    }
}
