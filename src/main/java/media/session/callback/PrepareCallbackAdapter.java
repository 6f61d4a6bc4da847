/*
 * Adapts a PrepareCallback to media session prepare events. Each on-prefixed override passes its
 * arguments unchanged to the matching method of mCallback, the callback given to the base
 * adapter's constructor.
 */
package media.session.callback;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public class PrepareCallbackAdapter<T extends PrepareCallback> extends BaseCallbackAdapter<T> {

	public PrepareCallbackAdapter(T callback) {
		super(callback);
	}

	@Override
	public void onPrepare() {
		// onPrepare has no extras, so no class loader needs to be set before forwarding.
		mCallback.prepare();
	}

	@Override
	public void onPrepareFromMediaId(String mediaId, Bundle extras) {
		// Every prepare variant that carries extras passes them through MediaSessionCompat.ensureClassLoader
		// before forwarding.
		MediaSessionCompat.ensureClassLoader(extras);
		mCallback.prepareFromMediaId(mediaId, extras);
	}

	@Override
	public void onPrepareFromSearch(String query, Bundle extras) {
		MediaSessionCompat.ensureClassLoader(extras);
		mCallback.prepareFromSearch(query, extras);
	}

	@Override
	public void onPrepareFromUri(Uri uri, Bundle extras) {
		MediaSessionCompat.ensureClassLoader(extras);
		mCallback.prepareFromUri(uri, extras);
	}
}
