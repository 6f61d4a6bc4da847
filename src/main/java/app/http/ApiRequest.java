package app.http;

import app.util.CommonUtilsKt;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ApiRequest extends ANRequest<ApiRequest> {

    public static class BaseRequestBuilder extends ANRequest.GetRequestBuilder<BaseRequestBuilder> {
        public BaseRequestBuilder(String url) {
            super(url);
        }
    }

    public ApiRequest(BaseRequestBuilder builder) {
        super(builder);
    }

    public static class RequestBuilder extends ANRequest.PostRequestBuilder<RequestBuilder> {
        public RequestBuilder(String url) {
            super(url);
        }
    }

    public ApiRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Parses the body as List<T>, so the parse target mType is a parameterized List type rather than
     * the raw class.
     */
    public <T> Single<List<T>> parseList(Class<T> type) {
        // parameterized type List<T>
        mType = TypeToken.getParameterized(List.class, type).getType();

        mResponseType = ResponseType.PARSED;

        Observable<List<T>> source = null;
        // The source depends on mRequestType: 0 uses buildRequest and 2 uses the async POST observable. Any
        // other mRequestType leaves source null.
        if(mRequestType == 0) {
            source = CommonUtilsKt.buildRequest(this);
        } else if(mRequestType ==2) {
            source = new AsyncCallObservable<>(this);

        }
        return source.singleOrError();
    }

    public <T> Single<T> parseObject(Class<T> type) {
        // A plain Class is enough here because the target has no type arguments.
        mType = type;

        mResponseType = ResponseType.PARSED;

        Observable<T> source = null;
        if(mRequestType == 0) {
            source = CommonUtilsKt.buildRequest(this);

        } else if(mRequestType ==2) {
            source = new AsyncCallObservable<>(this);
        }

        return source.singleOrError();
    }

}
