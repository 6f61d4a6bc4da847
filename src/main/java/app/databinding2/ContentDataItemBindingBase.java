/*
 * Base of the content row binding. It exposes the row's title text and nested list, with a static
 * inflate for the content data item layout, and declares no bound variables.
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

public abstract class ContentDataItemBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public ContentDataItemBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Inflates the content data item layout with the default binding component. With
     * attachToParent true, the row is added to parent.
     */
    public static ContentDataItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_data_item_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
