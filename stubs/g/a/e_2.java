// Name of served library RxJava 2: g.a.e_2 = io.reactivex.Observable. Stand-in that extends the real class
// (wrapping a real source, or subclassed with h() as subscribeActual) and hands every call on.
package g.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class e_2<T> extends Observable<T> implements h_2<T> {
    private final ObservableSource<T> source;

    /** For subclasses that implement h(i_2) (subscribeActual). */
    protected e_2() {
        this.source = null;
    }

    protected e_2(ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> e_2<T> wrap(ObservableSource<T> source) {
        return source instanceof e_2 ? (e_2<T>) source : new e_2<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        if (source != null) {
            source.subscribe(observer);
        } else {
            h(i_2.wrap(observer));
        }
    }

    /** subscribeActual under its obfuscated name; subclasses without a source override it. */
    protected void h(i_2<? super T> observer) {
        throw new UnsupportedOperationException("no source");
    }

    /** just */
    public static <T> e_2<T> e(T item) {
        return wrap(Observable.just(item));
    }

    /** fromIterable */
    public static <T> e_2<T> d(Iterable<? extends T> items) {
        return wrap(Observable.fromIterable(items));
    }

    /** zip */
    public static <T1, T2, R> e_2<R> k(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
                                       BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return wrap(Observable.zip(source1, source2, zipper));
    }

    /** flatMap */
    public <R> e_2<R> c(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(flatMap(mapper));
    }

    /** toList */
    public k_2<List<T>> j() {
        return k_2.wrap(toList());
    }

    /** subscribeOn */
    public e_2<T> i(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** observeOn */
    public e_2<T> f(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** doOnNext */
    public e_2<T> b(Consumer<? super T> onNext) {
        return wrap(doOnNext(onNext));
    }

    /** subscribe(onNext, onError) */
    public Disposable g(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }
}
