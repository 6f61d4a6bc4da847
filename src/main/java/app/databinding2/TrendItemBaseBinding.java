package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.ui.cards.TrendCardModel;

/**
 * Base for a trend card bound to a TrendCardModel, with a thumbnail image.
 */
public abstract class TrendItemBaseBinding extends ViewDataBinding {
    public TrendCardModel item;
    public final ImageView thumbnail;

    public TrendItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = imageView;
    }

    public static TrendItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates trend_item_view through data binding; attachToParent decides whether the view is added
        // to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.trend_item_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(TrendCardModel item);
}
