package app.ui.filter;

import g.a.r.c_2;

/**
 * Shared stateless error consumer that drops every error.
 */
public final class NoOpErrorConsumer implements c_2<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
    }

    // The error is ignored.
    @Override
    public final void a(Throwable it) {
    }
}
