// Name of served library RxJava 2: g.a.s.b.a.b_2 = Functions.Array3Func, i.e. Functions.toFunction(Function3).
package g.a.s.b.a;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.internal.functions.Functions;

public final class b_2<T1, T2, T3, R> implements Function<Object[], R> {
    private final Function<Object[], R> function;

    public b_2(Function3<T1, T2, T3, R> f) {
        this.function = Functions.toFunction(f);
    }

    @Override
    public R apply(Object[] values) throws Exception {
        return function.apply(values);
    }
}
