// Name of served library RxJava 2: g.a.s.e.c.g_2 = ObservableFromIterable, i.e. Observable.fromIterable(items).
package g.a.s.e.c;

import g.a.e_2;
import io.reactivex.Observable;

public final class g_2<T> extends e_2<T> {
    public g_2(Iterable<? extends T> items) {
        super(Observable.fromIterable(items));
    }
}
