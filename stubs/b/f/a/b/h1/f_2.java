// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.mediacodec.MediaCodecRenderer and its
// DecoderInitializationException (f_2.a).
package b.f.a.b.h1;

public abstract class f_2 {
    public static class a extends Exception {
        /** mimeType */
        public final String b;
        /** secureDecoderRequired */
        public final boolean c;
        /** codecInfo: null when no decoder was chosen. */
        public final e_2 d;

        public a(String message, Throwable cause, String mimeType, boolean secureDecoderRequired, e_2 codecInfo) {
            super(message, cause);
            this.b = mimeType;
            this.c = secureDecoderRequired;
            this.d = codecInfo;
        }
    }
}
