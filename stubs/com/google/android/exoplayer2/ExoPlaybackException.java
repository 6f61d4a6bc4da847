// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.ExoPlaybackException.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public final int type;
    /** What getSourceException()/getRendererException() return. */
    public final Throwable cause;

    /**
     * The library creates these only through static factories.
     */
    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
        this.cause = cause;
    }
}
