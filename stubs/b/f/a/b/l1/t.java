// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.ConcatenatingMediaSource.
package b.f.a.b.l1;

import java.util.ArrayList;
import java.util.List;

public class t extends b0 {
    public final b0[] sources;

    public t(b0... sources) {
        super(null, null, null);
        this.sources = sources.clone();
    }

    @Override
    public List<b0> windows() {
        List<b0> windows = new ArrayList<>();
        for (b0 source : sources) {
            windows.addAll(source.windows());
        }
        return windows;
    }
}
