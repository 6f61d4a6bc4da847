// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.mediacodec.MediaCodecUtil and its DecoderQueryException (h_2.c_2).
package b.f.a.b.h1;

public final class h_2 {
    private h_2() {}

    public static class c_2 extends Exception {
        public c_2(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
