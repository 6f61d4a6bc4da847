/*
 * Single shared Rx consumer that accepts any value and does nothing, so any error passed to it is
 * dropped.
 */
package app.live;

import io.reactivex.functions.Consumer;

public final class DiscardErrorConsumer implements Consumer {
    public static final DiscardErrorConsumer INSTANCE = new DiscardErrorConsumer();

    private DiscardErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
    }
}
