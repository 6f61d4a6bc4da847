// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.BehindLiveWindowException.
package b.f.a.b.l1;

import java.io.IOException;

public final class p extends IOException {
    public p() {}
}
