package app.live;

import g.a.r.c_2;

/**
 * Ignores errors.
 */
public final class IgnoringErrorConsumer implements c_2 {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
