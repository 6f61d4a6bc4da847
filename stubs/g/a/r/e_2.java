// Name of served library RxJava 2: g.a.r.e_2 = io.reactivex.functions.Function.
package g.a.r;

public interface e_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
