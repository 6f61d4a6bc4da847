// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DownloadHelper (createMediaSource).
package b.f.a.b.j1;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import b.f.a.b.l1.b0;
import b.f.a.b.p1.m;

public final class n {
    private n() {}

    /** createMediaSource(downloadRequest, dataSourceFactory) */
    public static b0 a(r downloadRequest, m.a dataSourceFactory) {
        switch (downloadRequest.type) {
            case r.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.uri);
            case r.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.uri);
            case r.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.uri);
            case r.TYPE_PROGRESSIVE:
                return new b.f.a.b.l1.f0(downloadRequest.uri, dataSourceFactory, new b.f.a.b.g1.f_2(),
                        b.f.a.b.e1.n.a, new b.f.a.b.p1.w(), downloadRequest.id, 1048576, null);
            default:
                throw new IllegalStateException("Unsupported type: " + downloadRequest.type);
        }
    }
}
