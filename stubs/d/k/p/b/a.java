// Obfuscated name of androidx.databinding.library.baseAdapters.DataBinderMapperImpl: the mapper of the
// binding-adapters library, which binds no layout of this app.
package d.k.p.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.k.d_2;
import d.k.f_2;

public class a extends d_2 {
    @Override
    public ViewDataBinding b(f_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(f_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
