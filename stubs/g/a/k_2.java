// Name of served library RxJava 2: g.a.k_2 = io.reactivex.Single. Stand-in that extends the real class,
// wraps a real source and hands every call on; the obfuscated members return the stub types.
package g.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class k_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public k_2(SingleSource<T> source) {
        this.source = source;
    }

    public static <T> k_2<T> wrap(SingleSource<T> source) {
        return source instanceof k_2 ? (k_2<T>) source : new k_2<>(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** subscribeOn */
    public k_2<T> f(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** observeOn */
    public k_2<T> b(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribe(onSuccess, onError) */
    public Disposable c(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    /** toObservable */
    public e_2<T> g() {
        return e_2.wrap(toObservable());
    }
}
