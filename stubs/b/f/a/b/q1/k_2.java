// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.util.ErrorMessageProvider.
package b.f.a.b.q1;

import android.util.Pair;

public interface k_2<T extends Throwable> {
    /** getErrorMessage(throwable): (error code, message) */
    Pair<Integer, String> a(T throwable);
}
