/*
 * Abstract binding type for the empty category row. inflate asks ViewDataBinding.inflateInternal
 * for the binding of categories_data_item_empty_view and returns it as this type. The constructor
 * forwards only the component, root and field count, and keeps no view references itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.snaplive.R;

public abstract class CategoryEmptyViewBinding extends ViewDataBinding {

    /**
     * attachToRoot decides whether the inflated row is added to root, or whether root only
     * supplies layout parameters.
     */
    public static CategoryEmptyViewBinding inflate (LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates categories_data_item_empty_view with DataBindingUtil.getDefaultComponent() as the binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.categories_data_item_empty_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public CategoryEmptyViewBinding (Object bindingComponent, View root, int localFieldCount
        , RecyclerView rvContentData
        , TextView tvContentTitle
        ) {
        super (bindingComponent, root, localFieldCount);
    }
}
