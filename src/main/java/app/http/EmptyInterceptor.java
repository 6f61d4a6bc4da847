/*
 * An OkHttp interceptor that passes each request down the chain unchanged and returns the response
 * exactly as received.
 */
package app.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class EmptyInterceptor implements Interceptor {
    public EmptyInterceptor() {

    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response;
    }
}
