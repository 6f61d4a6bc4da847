// Obfuscated name of androidx.databinding.DataBindingUtil (stand-in in stubs/androidx/databinding):
// b = the default component, b(...) = bindToAddedViews, c(...) = inflate.
package d.k;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class g_2 extends DataBindingUtil {
    public static f_2 b = null;

    public static <T extends ViewDataBinding> T b(f_2 bindingComponent, ViewGroup parent, int startChildren, int layoutId) {
        return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, f_2 bindingComponent) {
        return inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
