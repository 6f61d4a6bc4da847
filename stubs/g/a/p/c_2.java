// Name of served library RxJava 2: g.a.p.c_2 = io.reactivex.disposables.Disposable (f = dispose).
package g.a.p;

import io.reactivex.disposables.Disposable;

public interface c_2 extends Disposable {
    void f();

    @Override
    default void dispose() {
        f();
    }
}
