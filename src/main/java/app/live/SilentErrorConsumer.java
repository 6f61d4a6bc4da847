package app.live;

import g.a.r.c_2;

/**
 * Ignores errors so that a failed stream does not crash the app.
 */
public final class SilentErrorConsumer implements c_2 {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
