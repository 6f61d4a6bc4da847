// Obfuscated name of androidx.databinding.DataBinderMapper: a() = collectDependencies, b/c = getDataBinder.
// It hands the real-named calls of the stand-in runtime on to them.
package d.k;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class d_2 extends DataBinderMapper {
    public List<d_2> a() {
        return new ArrayList<>();
    }

    public abstract ViewDataBinding b(f_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(f_2 bindingComponent, View[] views, int layoutId);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(a());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b(bindingComponent instanceof f_2 ? (f_2) bindingComponent : null, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c(bindingComponent instanceof f_2 ? (f_2) bindingComponent : null, views, layoutId);
    }
}
