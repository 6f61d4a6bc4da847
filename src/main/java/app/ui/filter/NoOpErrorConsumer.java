/*
 * Stateless RxJava error Consumer whose private constructor makes callers share the single
 * INSTANCE.
 */
package app.ui.filter;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
    }

    // The error is ignored.
    @Override
    public final void accept(Throwable error) {
    }
}
