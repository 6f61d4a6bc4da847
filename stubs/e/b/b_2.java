// Obfuscated name of butterknife.internal.DebouncingOnClickListener (served, butterknife-runtime 10.2.3):
// a(View) = doClick(View).
package e.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
