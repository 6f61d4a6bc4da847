/*
 * Abstract base for the series card binding: it holds the bound SeriesItemModel and the thumbnail
 * view. A static inflate builds the binding from series_item_view, and setItem is left to the
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.series.list.SeriesItemModel;

public abstract class SeriesItemBaseBinding extends ViewDataBinding {
    public SeriesItemModel item;
    public final ImageView thumbnail;

    public SeriesItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = imageView;
    }

    public static SeriesItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates series_item_view through data binding; attachToParent decides whether the view is added
        // to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.series_item_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * SeriesItemBinding implements this by storing the model, setting its item bit and requesting
     * a rebind.
     */
    public abstract void setItem(SeriesItemModel item);
}
