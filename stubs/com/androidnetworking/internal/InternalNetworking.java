// Stand-in for Fast Android Networking (not served): com.androidnetworking.internal.InternalNetworking
// (sHttpClient, the shared client App sets; addHeadersToRequestBuilder(builder, request)).
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class InternalNetworking {
    public static OkHttpClient sHttpClient;

    public static void addHeadersToRequestBuilder(Request.Builder builder, ANRequest<?> request) {
        for (Map.Entry<String, List<String>> entry : request.headers.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addHeader(entry.getKey(), value);
            }
        }
    }
}
