package app.live;

import app.iptv.response.StatusResponse;

import io.reactivex.functions.Consumer;

/**
 * Ignores the status result.
 */
public final class StreamItemConsumer implements Consumer<StatusResponse> {
    public static final StreamItemConsumer INSTANCE = new StreamItemConsumer();

    private StreamItemConsumer() {
    }

    @Override
    public final void accept(StatusResponse response) {
    }
}
