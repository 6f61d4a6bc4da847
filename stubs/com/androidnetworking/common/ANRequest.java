// Stand-in for Fast Android Networking (not served): com.androidnetworking.common.ANRequest, with its
// GetRequestBuilder and PostRequestBuilder. Only the members the app calls, doing the real work through
// OkHttp and Gson.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest<T extends ANRequest> {
    private static final Gson GSON = new Gson();

    /** 0 simple, 2 multipart. */
    public int mRequestType;
    /** 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH, 6 OPTIONS. */
    public int mMethod;
    public ResponseType mResponseType;
    /** What a PARSED response is read as. */
    public Type mType;
    public AnalyticsListener mAnalyticsListener;
    public CacheControl mCacheControl;
    /** A client of this request alone (shares the common client's cache). */
    public OkHttpClient mOkHttpClient;
    public Call call;
    /** The upload progress the request's listener was last told. */
    public long uploaded;
    public long total;

    private final String url;
    public final Map<String, List<String>> headers;
    private final Map<String, List<String>> query;
    private final Map<String, String> body;

    public ANRequest(GetRequestBuilder<?> builder) {
        this.mRequestType = 0;
        this.mMethod = 0;
        this.url = builder.url;
        this.headers = builder.headers;
        this.query = builder.mQueryParameterMap;
        this.body = new LinkedHashMap<>();
        this.mOkHttpClient = builder.mOkHttpClient;
    }

    public ANRequest(PostRequestBuilder<?> builder) {
        this.mRequestType = 0;
        this.mMethod = 1;
        this.url = builder.url;
        this.headers = builder.headers;
        this.query = new LinkedHashMap<>();
        this.body = builder.mBodyParameterMap;
    }

    /** The address with the query parameters added. */
    public String getUrl() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        return urlBuilder.build().toString();
    }

    /** The body parameters as a url-encoded form; a null value is left out. */
    public RequestBody getRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : body.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return form.build();
    }

    /** The body parameters as form-data parts. */
    public RequestBody getMultiPartRequestBody() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : body.entrySet()) {
            if (entry.getValue() != null) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return multipart.build();
    }

    /** The body read as mType (Gson). */
    public ANResponse parseResponse(Response response) {
        try {
            String text = response.body().string();
            if (mResponseType == ResponseType.STRING) {
                return new ANResponse(text, null);
            }
            Object result = GSON.fromJson(text, mType);
            if (result == null) {
                throw new IllegalStateException("empty response");
            }
            return new ANResponse(result, null);
        } catch (Exception e) {
            ANError error = new ANError(e);
            error.errorDetail = "parseError";
            return new ANResponse(null, error);
        }
    }

    /** The listener a RequestProgressBody tells of the upload: it records the progress on the request. */
    public UploadProgressListener getUploadProgressListener() {
        // This stub only records the progress, while the library passes it on to the request's
        // UploadProgressListener.
        return (bytesUploaded, totalBytes) -> {
            uploaded = bytesUploaded;
            total = totalBytes;
        };
    }

    /** GetRequestBuilder(url): the query parameters (addQueryParameter) and the request's own client. */
    public static class GetRequestBuilder<B extends GetRequestBuilder> {
        final String url;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        public final Map<String, List<String>> mQueryParameterMap = new LinkedHashMap<>();
        public OkHttpClient mOkHttpClient;

        public GetRequestBuilder(String url) {
            this.url = url;
        }
    }

    /** PostRequestBuilder(url): the body parameters (addBodyParameter). */
    public static class PostRequestBuilder<B extends PostRequestBuilder> {
        final String url;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        public final Map<String, String> mBodyParameterMap = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }
    }
}
