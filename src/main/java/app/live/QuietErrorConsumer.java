package app.live;

import g.a.r.c_2;

/**
 * Ignores errors.
 */
public final class QuietErrorConsumer implements c_2 {
    public static final QuietErrorConsumer INSTANCE = new QuietErrorConsumer();

    private QuietErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
