// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.mediacodec.MediaCodecUtil and its DecoderQueryException.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {}

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
