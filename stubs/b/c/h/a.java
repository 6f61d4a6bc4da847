// Stand-in for Fast Android Networking (not served): b.c.h.a = com.androidnetworking.utils.Utils
// (sendAnalytics, getErrorForServerResponse) and SourceCloseUtil.close. The merged d.w.t members
// s1, g0 and B hand on to these.
package b.c.h;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Response;

public final class a {
    private a() {
    }

    /** Utils.sendAnalytics: tells the listener, on the main thread, what the call cost. */
    public static void sendAnalytics(final b.c.f.a listener, final long timeTakenInMillis, final long bytesSent,
                                     final long bytesReceived, final boolean isFromCache) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.a(timeTakenInMillis, bytesSent, bytesReceived, isFromCache));
    }

    /** Utils.getErrorForServerResponse: keeps the server's status and error body on the error. */
    public static b.c.d.a getErrorForServerResponse(b.c.d.a error, b.c.b.b_2 request, int code) {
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

    /** SourceCloseUtil.close: releases the body unless the caller asked for the raw response. */
    public static void close(Response response, b.c.b.b_2 request) {
        if (request.f != b.c.b.g_2.OK_HTTP_RESPONSE && response != null && response.body() != null) {
            response.body().close();
        }
    }
}
