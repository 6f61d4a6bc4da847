// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.Format (only width and height are read).
package com.google.android.exoplayer2;

public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
