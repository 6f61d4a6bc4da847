package app.http;

import app.util.CommonUtilsKt;

import b.c.b.b_2;
import b.c.b.g_2;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ApiRequest extends b_2<ApiRequest> {

    public static class BaseRequestBuilder extends b_2.a<BaseRequestBuilder> {
        public BaseRequestBuilder(String url) {
            super(url);
        }
    }

    public ApiRequest(BaseRequestBuilder builder) {
        super(builder);
    }

    public static class RequestBuilder extends b_2.b_3<RequestBuilder> {
        public RequestBuilder(String url) {
            super(url);
        }
    }

    public ApiRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Parses the body as List<T>, so the parse target F is a parameterized List type rather than
     * the raw class.
     */
    public <T> Single<List<T>> parseList(Class<T> type) {
        // parameterized type List<T>
        F = TypeToken.getParameterized(List.class, type).getType();

        f = g_2.PARSED;

        Observable<List<T>> source = null;
        // The source depends on c: 0 uses buildRequest and 2 uses the async POST observable. Any
        // other c leaves source null.
        if(c == 0) {
            source = CommonUtilsKt.buildRequest(this);
        } else if(c ==2) {
            source = new AsyncCallObservable<>(this);

        }
        return source.singleOrError();
    }

    public <T> Single<T> parseObject(Class<T> type) {
        // A plain Class is enough here because the target has no type arguments.
        F = type;

        f = g_2.PARSED;

        Observable<T> source = null;
        if(c == 0) {
            source = CommonUtilsKt.buildRequest(this);

        } else if(c ==2) {
            source = new AsyncCallObservable<>(this);
        }

        return source.singleOrError();
    }

}
