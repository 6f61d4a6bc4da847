// Stand-in for rx2-android-networking (not served): com.rx2androidnetworking.Rx2ANRequest, which the
// app carries as app.http.ApiRequest; this name hands on to it. PostRequestBuilder = post(url),
// GetRequestBuilder = get(url).
package com.rx2androidnetworking;

import app.http.ApiRequest;

import io.reactivex.Single;

import java.util.List;

public class Rx2ANRequest extends ApiRequest {
    public Rx2ANRequest(PostRequestBuilder builder) {
        super(builder);
    }

    public Rx2ANRequest(GetRequestBuilder builder) {
        super(builder);
    }

    public <T> Single<List<T>> getObjectListSingle(Class<T> type) {
        return parseList(type);
    }

    public <T> Single<T> getObjectSingle(Class<T> type) {
        return parseObject(type);
    }

    public static class PostRequestBuilder extends ApiRequest.RequestBuilder {
        public PostRequestBuilder(String url) {
            super(url);
        }
    }

    public static class GetRequestBuilder extends ApiRequest.BaseRequestBuilder {
        public GetRequestBuilder(String url) {
            super(url);
        }
    }
}
