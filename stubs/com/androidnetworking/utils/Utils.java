// Stand-in for Fast Android Networking (not served): com.androidnetworking.utils.Utils
// (sendAnalytics, getErrorForServerResponse).
package com.androidnetworking.utils;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;

import okhttp3.Response;

public final class Utils {
    private Utils() {
    }

    /** Utils.sendAnalytics: tells the listener, on the main thread, what the call cost. */
    public static void sendAnalytics(final AnalyticsListener listener, final long timeTakenInMillis, final long bytesSent,
                                     final long bytesReceived, final boolean isFromCache) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceived(timeTakenInMillis, bytesSent, bytesReceived, isFromCache));
    }

    /** Utils.getErrorForServerResponse: keeps the server's status and error body on the error. */
    public static ANError getErrorForServerResponse(ANError error, ANRequest request, int code) {
        Response response = error.getResponse();
        if (response != null && response.body() != null) {
            try {
                error.errorBody = response.body().string();
            } catch (Exception ignored) {
            }
        }
        error.errorCode = code;
        error.errorDetail = "responseFromServerError";
        return error;
    }
}
