// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection (only its Factory).
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    public static class Factory {
        public Factory() {}
    }
}
