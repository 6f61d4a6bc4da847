/*
 * Single shared Rx consumer that accepts anything and does nothing, so any error routed here is
 * discarded.
 */
package app.live;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
    }
}
