package app.http;

import app.util.CommonUtilsKt;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;

import g.a.k_2;
import g.a.s.e.c.l_2;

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
    public <T> k_2<List<T>> parseList(Class<T> type) {
        // parameterized type List<T>
        mType = TypeToken.getParameterized(List.class, type).getType();

        mResponseType = ResponseType.PARSED;

        g.a.e_2<List<T>> x = null;
        // The source depends on mRequestType: 0 uses buildRequest and 2 uses the async POST
        // observable. Any other mRequestType leaves x null.
        if(mRequestType == 0) {
            x = CommonUtilsKt.buildRequest(this);
        } else if(mRequestType ==2) {
            x = new AsyncCallObservable<>(this);

        }
        return new l_2<>(x, null);
    }

    public <T> k_2<T> parseObject(Class<T> type) {
        // A plain Class is enough here because the target has no type arguments.
        mType = type;

        mResponseType = ResponseType.PARSED;

        g.a.e_2<T> x = null;
        if(mRequestType == 0) {
            x = CommonUtilsKt.buildRequest(this);

        } else if(mRequestType ==2) {
            x = new AsyncCallObservable<>(this);
        }

        return new l_2<>(x, null);
    }

}
