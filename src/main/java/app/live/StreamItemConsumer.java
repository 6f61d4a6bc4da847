package app.live;

import app.iptv.response.StatusResponse;

import io.reactivex.functions.Consumer;

/**
 * Ignores the status result.
 */
public final class StreamItemConsumer implements Consumer {
    public static final StreamItemConsumer INSTANCE = new StreamItemConsumer();

    private StreamItemConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        StatusResponse it = (StatusResponse) obj;
    }
}
