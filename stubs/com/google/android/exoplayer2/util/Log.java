// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.Log, the error logger the app calls:
// Log.e(TAG, message, throwable) with the callers' tag specialised away.
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {}

    public static void e(String message, Throwable throwable) {
        android.util.Log.e("ExoPlayer", message, throwable);
    }
}
