/*
 * Single shared Rx consumer that ignores whatever it receives, so a failure routed to it goes
 * nowhere.
 */
package app.live;

import io.reactivex.functions.Consumer;

public final class IgnoringErrorConsumer implements Consumer {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
    }
}
