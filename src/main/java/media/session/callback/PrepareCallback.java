/*
 * Declares four ways to prepare playback: with no arguments, or from a media id, a search query or
 * a URI, the last three each with a Bundle of extras.
 */
package media.session.callback;

import android.net.Uri;
import android.os.Bundle;

public interface PrepareCallback extends BaseCallback {
    public void prepare();
    public void prepareFromMediaId(String mediaId, Bundle extras);
    public void prepareFromSearch(String query, Bundle extras);
    public void prepareFromUri(Uri uri, Bundle extras);
}
