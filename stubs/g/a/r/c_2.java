// Name of served library RxJava 2: g.a.r.c_2 = io.reactivex.functions.Consumer (a = accept).
package g.a.r;

import io.reactivex.functions.Consumer;

public interface c_2<T> extends Consumer<T> {
    void a(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        a(t);
    }
}
