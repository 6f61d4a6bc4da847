// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.Assertions.
package com.google.android.exoplayer2.util;

public final class Assertions {
    private Assertions() {}

    /**
     * Always checks; ExoPlayer skips the check when ASSERTIONS_ENABLED is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
