// Stand-in for rx2-android-networking (not served): b.h.a = com.rx2androidnetworking.Rx2ANRequest, which the
// app carries as app.http.ApiRequest; this name hands on to it. b_2 = PostRequestBuilder (post(url)),
// a_2 = GetRequestBuilder (get(url)); e(Class) = getObjectListSingle, f(Class) = getObjectSingle.
package b.h;

import app.http.ApiRequest;

import io.reactivex.Single;

import java.util.List;

public class a extends ApiRequest {
    public a(b_2 builder) {
        super(builder);
    }

    public a(a_2 builder) {
        super(builder);
    }

    public <T> Single<List<T>> e(Class<T> type) {
        return parseList(type);
    }

    public <T> Single<T> f(Class<T> type) {
        return parseObject(type);
    }

    public static class b_2 extends ApiRequest.RequestBuilder {
        public b_2(String url) {
            super(url);
        }
    }

    public static class a_2 extends ApiRequest.BaseRequestBuilder {
        public a_2(String url) {
            super(url);
        }
    }
}
