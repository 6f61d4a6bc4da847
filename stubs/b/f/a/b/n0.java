// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.PlaybackParameters.
package b.f.a.b;

public final class n0 {
    public final float speed;

    public n0(float speed) {
        this.speed = speed;
    }
}
