// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.mediacodec.MediaCodecRenderer and its
// DecoderInitializationException.
package com.google.android.exoplayer2.mediacodec;

public abstract class MediaCodecRenderer {
    public static class DecoderInitializationException extends Exception {
        public final String mimeType;
        public final boolean secureDecoderRequired;
        /** null when no decoder was chosen. */
        public final MediaCodecInfo codecInfo;

        public DecoderInitializationException(String message, Throwable cause, String mimeType, boolean secureDecoderRequired, MediaCodecInfo codecInfo) {
            super(message, cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.codecInfo = codecInfo;
        }
    }
}
