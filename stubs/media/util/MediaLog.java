// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.Log under the name DownloadTracker uses.
package media.util;

public final class MediaLog {
    private MediaLog() {}

    public static void error(String message, Throwable throwable) {
        android.util.Log.e("DownloadTracker", message, throwable);
    }
}
