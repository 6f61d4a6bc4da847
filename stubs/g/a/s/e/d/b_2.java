// Name of served library RxJava 2: g.a.s.e.d.b_2 = SingleDoOnSuccess, i.e. single.doOnSuccess(onSuccess).
package g.a.s.e.d;

import g.a.k_2;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

public final class b_2<T> extends k_2<T> {
    @SuppressWarnings("unchecked")
    public b_2(SingleSource source, Consumer<? super T> onSuccess) {
        super(Single.wrap((SingleSource<T>) source).doOnSuccess(onSuccess));
    }
}
