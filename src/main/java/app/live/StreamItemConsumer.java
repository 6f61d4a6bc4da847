package app.live;

import app.iptv.response.StatusResponse;

import g.a.r.c_2;

/**
 * Ignores the status result.
 */
public final class StreamItemConsumer implements c_2 {
    public static final StreamItemConsumer INSTANCE = new StreamItemConsumer();

    private StreamItemConsumer() {
    }

    @Override
    public final void a(Object obj) {
        StatusResponse it = (StatusResponse) obj;
    }
}
