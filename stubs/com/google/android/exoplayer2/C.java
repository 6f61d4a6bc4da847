// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.C, the constants the app and the stand-ins use.
package com.google.android.exoplayer2;

public final class C {
    /** "No position given": the default position of the window. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** The content types Util.inferContentType returns. */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {}
}
