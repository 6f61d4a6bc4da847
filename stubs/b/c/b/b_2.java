// Stand-in for Fast Android Networking (not served): b.c.b.b_2 = com.androidnetworking.common.ANRequest,
// with b_2.a = GetRequestBuilder and b_2.b_3 = PostRequestBuilder. Only the members the app calls, doing
// the real work through OkHttp and Gson.
package b.c.b;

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

public class b_2<T extends b_2> {
    private static final Gson GSON = new Gson();

    /** mRequestType: 0 simple, 2 multipart. */
    public int c;
    /** mMethod: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH, 6 OPTIONS. */
    public int method;
    /** mResponseType */
    public g_2 f;
    /** mType: what a PARSED response is read as. */
    public Type F;
    /** mAnalyticsListener */
    public b.c.f.a w;
    /** mCacheControl */
    public CacheControl B;
    /** mOkHttpClient: a client of this request alone (shares the common client's cache). */
    public OkHttpClient D;
    /** mCall */
    public Call s_2;

    private final String url;
    public final Map<String, List<String>> headers;
    private final Map<String, List<String>> query;
    private final Map<String, String> body;

    public b_2(a<?> builder) {
        this.c = 0;
        this.method = 0;
        this.url = builder.url;
        this.headers = builder.headers;
        this.query = builder.j;
        this.body = new LinkedHashMap<>();
        this.D = builder.n;
    }

    public b_2(b_3<?> builder) {
        this.c = 0;
        this.method = 1;
        this.url = builder.url;
        this.headers = builder.headers;
        this.query = new LinkedHashMap<>();
        this.body = builder.j;
    }

    /** getUrl(): the address with the query parameters added. */
    public String c() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        return urlBuilder.build().toString();
    }

    public String getUrl() {
        return c();
    }

    /** getRequestBody(): the body parameters as a url-encoded form; a null value is left out. */
    public RequestBody b() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : body.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return form.build();
    }

    public RequestBody getRequestBody() {
        return b();
    }

    /** getMultiPartRequestBody(): the body parameters as form-data parts. */
    public RequestBody a() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : body.entrySet()) {
            if (entry.getValue() != null) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return multipart.build();
    }

    /** parseResponse(Response): the body read as F (Gson). */
    public c_2 d(Response response) {
        try {
            String text = response.body().string();
            if (f == g_2.STRING) {
                return new c_2(text, null);
            }
            Object result = GSON.fromJson(text, F);
            if (result == null) {
                throw new IllegalStateException("empty response");
            }
            return new c_2(result, null);
        } catch (Exception e) {
            b.c.d.a error = new b.c.d.a(e);
            error.errorDetail = "parseError";
            return new c_2(null, error);
        }
    }

    /** GetRequestBuilder(url): j = query parameters (addQueryParameter), n = okHttpClient. */
    public static class a<B extends a> {
        final String url;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        public final Map<String, List<String>> j = new LinkedHashMap<>();
        public OkHttpClient n;

        public a(String url) {
            this.url = url;
        }
    }

    /** PostRequestBuilder(url): j = body parameters (addBodyParameter). */
    public static class b_3<B extends b_3> {
        final String url;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        public final Map<String, String> j = new LinkedHashMap<>();

        public b_3(String url) {
            this.url = url;
        }
    }
}
