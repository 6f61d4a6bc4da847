/*
 * Single shared Rx consumer for a StatusResponse that does nothing. It is used where only the
 * request's effect matters, as in setMaxConnections.
 */
package app.live;

import app.iptv.response.StatusResponse;

import io.reactivex.functions.Consumer;

public final class IgnoredStatusConsumer implements Consumer<StatusResponse> {
    public static final IgnoredStatusConsumer INSTANCE = new IgnoredStatusConsumer();

    private IgnoredStatusConsumer() {
    }

    @Override
    public final void accept(StatusResponse response) {
    }
}
