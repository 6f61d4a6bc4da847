// Name of served library RxJava 2: g.a.i_2 = io.reactivex.Observer with its obfuscated members
// a = onSubscribe, h = onNext, c = onError, d = onComplete.
package g.a;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface i_2<T> extends Observer<T> {
    void a(Disposable d);

    void h(T t);

    void c(Throwable e);

    void d();

    @Override
    default void onSubscribe(Disposable d) {
        a(d);
    }

    @Override
    default void onNext(T t) {
        h(t);
    }

    @Override
    default void onError(Throwable e) {
        c(e);
    }

    @Override
    default void onComplete() {
        d();
    }

    /** Views a real observer under the obfuscated names. */
    static <T> i_2<T> wrap(Observer<T> observer) {
        if (observer instanceof i_2) {
            return (i_2<T>) observer;
        }
        return new i_2<T>() {
            public void a(Disposable d) { observer.onSubscribe(d); }
            public void h(T t) { observer.onNext(t); }
            public void c(Throwable e) { observer.onError(e); }
            public void d() { observer.onComplete(); }
        };
    }
}
