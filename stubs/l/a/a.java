// Name of served library Timber: l.a.a = timber.log.Timber (a = d).
package l.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }
}
