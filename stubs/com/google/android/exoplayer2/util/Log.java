// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.Log, the error logger the app calls.
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {}

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
