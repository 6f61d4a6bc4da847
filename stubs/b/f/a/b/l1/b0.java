// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.MediaSource. It records what it was built
// from (address, data source factory, tag) and loads nothing.
package b.f.a.b.l1;

import android.net.Uri;

import b.f.a.b.p1.m;

import java.util.Collections;
import java.util.List;

public class b0 {
    public final Uri uri;
    public final m.a dataSourceFactory;
    public final Object tag;

    public b0(Uri uri, m.a dataSourceFactory, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.tag = tag;
    }

    /** The windows this source puts in the player's timeline: itself. */
    public List<b0> windows() {
        return Collections.singletonList(this);
    }

    /** The user agent the source's requests would carry, or null. */
    public String getUserAgent() {
        return dataSourceFactory == null ? null : dataSourceFactory.getUserAgent();
    }
}
