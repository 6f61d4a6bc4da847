// Name of served library RxJava 2: g.a.s.e.d.g_2 = SingleZipArray, i.e. Single.zipArray(zipper, sources).
package g.a.s.e.d;

import g.a.k_2;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class g_2<T, R> extends k_2<R> {
    public g_2(SingleSource<? extends T>[] sources, Function<? super Object[], ? extends R> zipper) {
        super(Single.zipArray(zipper, sources));
    }
}
