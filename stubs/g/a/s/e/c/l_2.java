// Name of served library RxJava 2: g.a.s.e.c.l_2 = ObservableSingleSingle, i.e. observable.single(default)
// (singleOrError() when the default is null).
package g.a.s.e.c;

import g.a.k_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class l_2<T> extends k_2<T> {
    public l_2(ObservableSource<T> source, T defaultValue) {
        super(defaultValue == null ? Observable.wrap(source).singleOrError() : Observable.wrap(source).single(defaultValue));
    }
}
