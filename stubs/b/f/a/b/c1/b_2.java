// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.database.DatabaseProvider.
package b.f.a.b.c1;

public interface b_2 {
}
