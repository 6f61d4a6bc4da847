// Name of served library RxJava 2: g.a.h_2 = io.reactivex.ObservableSource.
package g.a;

public interface h_2<T> extends io.reactivex.ObservableSource<T> {
}
