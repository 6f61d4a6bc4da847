// Obfuscated name of androidx.databinding.ObservableField: field c = the value, d() = notifyChange().
package d.k;

import androidx.databinding.ObservableField;

public class l_2<T> extends ObservableField<T> {
    public T c;

    public l_2() {
    }

    public l_2(T value) {
        c = value;
    }

    @Override
    public T get() {
        return c;
    }

    @Override
    public void set(T value) {
        if (value != c) {
            c = value;
            d();
        }
    }

    public void d() {
        notifyChange();
    }
}
