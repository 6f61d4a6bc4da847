// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.source.ConcatenatingMediaSource.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.List;

public class ConcatenatingMediaSource extends MediaSource {
    public final MediaSource[] sources;

    /**
     * Fixed once built; the library's playlist can be changed later.
     */
    public ConcatenatingMediaSource(MediaSource... sources) {
        super(null, null, null);
        this.sources = sources.clone();
    }

    @Override
    public List<MediaSource> windows() {
        List<MediaSource> windows = new ArrayList<>();
        for (MediaSource source : sources) {
            windows.addAll(source.windows());
        }
        return windows;
    }
}
