package app.http;

import j.c0;
import j.t;
import j.z;

import java.io.IOException;

public final class EmptyInterceptor implements t {
    public EmptyInterceptor() {

    }

    /**
     * Forwards the request untouched and returns the response unchanged.
     */
    public c0 a(t.a chain) throws IOException {
        z request = chain.e();
        c0 response = chain.c(request);
        return response;
    }
}
