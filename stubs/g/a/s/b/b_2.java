// Name of served library RxJava 2: g.a.s.b.b_2 = io.reactivex.internal.functions.ObjectHelper (a = requireNonNull).
package g.a.s.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {
    private b_2() {
    }

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
