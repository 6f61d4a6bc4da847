/*
 * Base of the category tile binding. It exposes the tile's image view, the bound CategoryItemModel
 * and a static inflate for the category item layout. setItem is left to the subclass, which marks
 * its dirty bits and requests a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.home.CategoryItemModel;

import com.britetro.snaplive.R;

public abstract class CategoryItemBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public CategoryItemModel item;

    public CategoryItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Inflates the category item layout with the default binding component. With attachToParent
     * true, the new views are added to parent.
     */
    public static CategoryItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.category_item_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(CategoryItemModel categoryItemModel);
}
