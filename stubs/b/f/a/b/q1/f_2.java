// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.Clock; a = DEFAULT.
package b.f.a.b.q1;

public interface f_2 {
    f_2 a = new f_2() {};
}
