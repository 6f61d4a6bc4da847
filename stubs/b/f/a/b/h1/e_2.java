// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.mediacodec.MediaCodecInfo.
package b.f.a.b.h1;

public final class e_2 {
    /** name */
    public final String a;

    public e_2(String name) {
        this.a = name;
    }
}
