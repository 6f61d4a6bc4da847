package app.live;

import g.a.r.c_2;

/**
 * Ignores errors.
 */
public final class SwallowErrorConsumer implements c_2 {
    public static final SwallowErrorConsumer INSTANCE = new SwallowErrorConsumer();

    private SwallowErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
