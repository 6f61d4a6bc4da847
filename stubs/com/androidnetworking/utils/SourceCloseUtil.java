// Stand-in for Fast Android Networking (not served): com.androidnetworking.utils.SourceCloseUtil.
package com.androidnetworking.utils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;

import okhttp3.Response;

public final class SourceCloseUtil {
    private SourceCloseUtil() {
    }

    /** SourceCloseUtil.close: releases the body unless the caller asked for the raw response. */
    public static void close(Response response, ANRequest request) {
        if (request.mResponseType != ResponseType.OK_HTTP_RESPONSE && response != null && response.body() != null) {
            response.body().close();
        }
    }
}
