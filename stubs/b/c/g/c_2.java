// Stand-in for Fast Android Networking (not served): b.c.g.c_2 = com.androidnetworking.internal.InternalNetworking
// (static a = sHttpClient, the shared client App sets; a(builder, request) = addHeadersToRequestBuilder).
package b.c.g;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class c_2 {
    public static OkHttpClient a;

    public static void a(Request.Builder builder, b.c.b.b_2<?> request) {
        for (Map.Entry<String, List<String>> entry : request.headers.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addHeader(entry.getKey(), value);
            }
        }
    }
}
