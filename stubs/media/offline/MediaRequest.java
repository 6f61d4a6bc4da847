// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadRequest under the name DownloadTracker
// uses; it is b.f.a.b.j1.r, so the players can take its requests.
package media.offline;

import android.net.Uri;

public class MediaRequest extends b.f.a.b.j1.r {
    public MediaRequest(String id, String type, Uri uri) {
        super(id, type, uri);
    }
}
