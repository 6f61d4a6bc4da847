// Name of served library RxJava 2: g.a.r.d_2 = io.reactivex.functions.Function3.
package g.a.r;

public interface d_2<T1, T2, T3, R> extends io.reactivex.functions.Function3<T1, T2, T3, R> {
}
