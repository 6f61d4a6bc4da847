// Name of served library dagger-android: f.a.b_2 = dagger.android.DispatchingAndroidInjector
// (its constructor is package-private, so this wraps the one DispatchingAndroidInjector_Factory builds).
package f.a;

import java.util.Collections;
import java.util.Map;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

public final class b_2<T> implements a<T> {

    public final DispatchingAndroidInjector<T> injector;

    @SuppressWarnings("unchecked")
    public b_2(Map map) {
        injector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
    }

    @Override
    public void a(T instance) {
        injector.inject(instance);
    }
}
