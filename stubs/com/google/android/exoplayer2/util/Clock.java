// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.Clock.
package com.google.android.exoplayer2.util;

public interface Clock {
    /**
     * DEFAULT has no methods here; ExoPlayer's reports system time and creates handlers.
     */
    Clock DEFAULT = new Clock() {};
}
