// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.ErrorMessageProvider.
package com.google.android.exoplayer2.util;

import android.util.Pair;

public interface ErrorMessageProvider<T extends Throwable> {
    /** (error code, message) */
    Pair<Integer, String> getErrorMessage(T throwable);
}
