/*
 * Single shared Rx consumer with an empty accept, so any error handed to it is swallowed.
 */
package app.live;

import io.reactivex.functions.Consumer;

public final class MutedErrorConsumer implements Consumer {
    public static final MutedErrorConsumer INSTANCE = new MutedErrorConsumer();

    private MutedErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
    }
}
