/*
 * Single shared Rx consumer whose accept is empty, so any failure passed to it is ignored.
 */
package app.live;

import io.reactivex.functions.Consumer;

public final class QuietErrorConsumer implements Consumer {
    public static final QuietErrorConsumer INSTANCE = new QuietErrorConsumer();

    private QuietErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
    }
}
