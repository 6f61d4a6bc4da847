/*
 * Single shared RxJava consumer that accepts any value and does nothing with it; the private
 * constructor leaves INSTANCE as the only object.
 */
package app.ui.home;

import io.reactivex.functions.Consumer;

public final class IgnoredErrorConsumer implements Consumer {

    private IgnoredErrorConsumer() {
    }

    public static final IgnoredErrorConsumer INSTANCE = new IgnoredErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        // Errors are ignored
    }
}
