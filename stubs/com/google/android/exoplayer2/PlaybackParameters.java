// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.PlaybackParameters.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;

    /**
     * Unlike the library, speed is unchecked.
     */
    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
