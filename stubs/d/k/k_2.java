// Obfuscated name of androidx.databinding.ObservableBoolean: field c = the value, d() = notifyChange().
package d.k;

import androidx.databinding.ObservableBoolean;

public class k_2 extends ObservableBoolean {
    public boolean c;

    public k_2() {
    }

    public k_2(boolean value) {
        c = value;
    }

    @Override
    public boolean get() {
        return c;
    }

    @Override
    public void set(boolean value) {
        if (value != c) {
            c = value;
            d();
        }
    }

    public void d() {
        notifyChange();
    }
}
