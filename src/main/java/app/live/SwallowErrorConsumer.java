/*
 * Single shared Rx consumer with no body, so any error given to it is thrown away.
 */
package app.live;

import io.reactivex.functions.Consumer;

public final class SwallowErrorConsumer implements Consumer {
    public static final SwallowErrorConsumer INSTANCE = new SwallowErrorConsumer();

    private SwallowErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
    }
}
