/*
 * Single shared Rx consumer that does nothing with its argument, so any error given to it is
 * dropped.
 */
package app.live;

import io.reactivex.functions.Consumer;

public final class NullErrorConsumer implements Consumer {
    public static final NullErrorConsumer INSTANCE = new NullErrorConsumer();

    private NullErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
    }
}
