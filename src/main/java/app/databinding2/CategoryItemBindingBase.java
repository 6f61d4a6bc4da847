package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.home.CategoryItemModel;

import com.britetro.snaplive.R;

/**
 * Base for one category tile binding; inflate uses the category_item_view layout with the default
 * component.
 */
public abstract class CategoryItemBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public CategoryItemModel item;

    public CategoryItemBindingBase(Object obj, View view, int localFieldCount, ImageView imageView2) {
        super(obj, view, localFieldCount);
        this.imageView = imageView2;
    }

    public static CategoryItemBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (CategoryItemBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.category_item_view, viewGroup, attachToParent, d.k.g_2.b);
    }

    /**
     * Implementations must mark the item dirty so the next rebind refreshes the tile.
     */
    public abstract void setItem(CategoryItemModel categoryItemModel);
}
