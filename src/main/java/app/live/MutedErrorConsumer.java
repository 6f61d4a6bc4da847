package app.live;

import g.a.r.c_2;

/**
 * Ignores errors.
 */
public final class MutedErrorConsumer implements c_2 {
    public static final MutedErrorConsumer INSTANCE = new MutedErrorConsumer();

    private MutedErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
