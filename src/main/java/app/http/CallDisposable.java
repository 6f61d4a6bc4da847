package app.http;

import j.h0.e.g_2;
import j.h0.f.h_2;
import j.y;

public final class CallDisposable implements g.a.p.c_2 {
    public final j.e_2 call;

    public CallDisposable(j.e_2 call2, EmptyInterceptor unused) {
        this.call = call2;
    }

    @Override
    public void f() {
        // mark the call canceled and close whatever it currently holds open
        h_2 callState = ((y) this.call).c;
        // Set this flag first. The observables check c.e before each emission and stay silent once
        // it is true.
        callState.e = true;
        g_2 allocation = callState.c;
        if (allocation != null) {
            j.h0.f.c_2 stream;
            j.h0.e.c_2 connection;
            // Read stream and connection under allocation.d so they agree with m; cancel outside
            // the lock.
            synchronized (allocation.d) {
                allocation.m = true;
                stream = allocation.n;
                connection = allocation.j_3;
            }
            // Cancel an open stream; close the connection's d only when there is no stream.
            if (stream != null) {
                stream.cancel();
            } else if (connection != null) {
                j.h0.c_2.g(connection.d);
            }
        }
    }
}
