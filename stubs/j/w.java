// Name of served library OkHttp 3: j.w = okhttp3.OkHttpClient (and j.w.b_2 = OkHttpClient.Builder).
// Stand-in that wraps a real client and hands every call on; field k = cache(), a(Request) = newCall.
package j;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class w implements Call.Factory {
    /** The real client every call runs on. */
    public final OkHttpClient real;
    /** cache() */
    public final c_2 k;

    /** new OkHttpClient() */
    public w() {
        this.real = new OkHttpClient();
        this.k = null;
    }

    /** builder.build() */
    public w(b_2 builder) {
        OkHttpClient.Builder realBuilder = builder.base.newBuilder();
        realBuilder.interceptors().clear();
        realBuilder.interceptors().addAll(builder.e);
        realBuilder.cache(builder.j_3 == null ? null : builder.j_3.real);
        this.real = realBuilder.build();
        this.k = builder.j_3;
    }

    /** newCall(Request) */
    public Call a(Request request) {
        return real.newCall(request);
    }

    @Override
    public Call newCall(Request request) {
        return real.newCall(request);
    }

    /** OkHttpClient.Builder: client.newBuilder(); e = interceptors(), j_3 = cache, k = internalCache. */
    public static final class b_2 {
        final OkHttpClient base;
        public final List<Interceptor> e;
        public c_2 j_3;
        public Object k;

        public b_2(w client) {
            this.base = client.real;
            this.e = new ArrayList<>(client.real.interceptors());
            this.j_3 = client.k;
        }

        /** cache(Cache) */
        public b_2 a(c_2 cache) {
            this.j_3 = cache;
            this.k = null;
            return this;
        }
    }
}
