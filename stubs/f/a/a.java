// Name of served library dagger-android: f.a.a = dagger.android.AndroidInjector (a = inject),
// f.a.a.a_2 = AndroidInjector.Builder (b = build, c = seedInstance).
package f.a;

public interface a<T> extends dagger.android.AndroidInjector<T> {

    void a(T instance);

    @Override
    default void inject(T instance) {
        a(instance);
    }

    abstract class a_2<T> extends dagger.android.AndroidInjector.Builder<T> {

        public abstract a b();

        public abstract void c(Object instance);

        @Override
        public final void seedInstance(T instance) {
            c(instance);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final dagger.android.AndroidInjector<T> build() {
            return b();
        }
    }
}
