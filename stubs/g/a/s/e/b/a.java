// Name of served library RxJava 2: g.a.s.e.b.a = SingleFlatMapObservable, i.e. single.flatMapObservable(mapper).
package g.a.s.e.b;

import g.a.e_2;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class a<T, R> extends e_2<R> {
    public a(SingleSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        super(Single.wrap(source).flatMapObservable(mapper));
    }
}
