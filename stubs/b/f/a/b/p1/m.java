// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DataSource and DataSource.Factory (m.a);
// the app's DownloadTracker names the same types media.upstream.StreamSource(.Factory).
package b.f.a.b.p1;

import media.upstream.StreamSource;

public interface m extends StreamSource {
    interface a extends StreamSource.Factory {
        /** The user agent that requests made through this factory carry, or null. */
        default String getUserAgent() {
            return null;
        }
    }
}
