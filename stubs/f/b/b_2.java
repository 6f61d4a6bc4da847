// Name of served library dagger: f.b.b_2 = dagger.internal.InstanceFactory.
package f.b;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class b_2<T> implements h.a.a<T> {

    public final Factory<T> factory;

    public b_2(T instance) {
        factory = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return factory.get();
    }
}
