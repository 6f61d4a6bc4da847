package app.live;

import g.a.r.c_2;

/**
 * Ignores errors.
 */
public final class DiscardErrorConsumer implements c_2 {
    public static final DiscardErrorConsumer INSTANCE = new DiscardErrorConsumer();

    private DiscardErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
