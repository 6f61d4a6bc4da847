package app.live;

import g.a.r.c_2;

/**
 * Ignores errors.
 */
public final class NullErrorConsumer implements c_2 {
    public static final NullErrorConsumer INSTANCE = new NullErrorConsumer();

    private NullErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
