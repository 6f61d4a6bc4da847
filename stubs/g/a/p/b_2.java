// Name of served library RxJava 2: g.a.p.b_2 = io.reactivex.disposables.CompositeDisposable (c = add, d = clear, f = dispose).
// The real class is final, so this wraps one and hands every call on.
package g.a.p;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class b_2 implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean c(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void d() {
        disposables.clear();
    }

    public void f() {
        disposables.dispose();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
