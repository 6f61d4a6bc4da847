// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.Log (the error logger the app calls).
package b.f.a.b.q1;

public final class o {
    private o() {}

    public static void a(String message, Throwable throwable) {
        android.util.Log.e("ExoPlayer", message, throwable);
    }
}
