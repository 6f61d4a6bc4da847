package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.ui.cards.TrendCardModel;

/**
 * Base for a trend card bound to a TrendCardModel, with a thumbnail image.
 */
public abstract class TrendItemBaseBinding extends ViewDataBinding {
    public TrendCardModel item;
    public final ImageView thumbnail;

    public TrendItemBaseBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.thumbnail = imageView;
    }

    public static TrendItemBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // Inflates trend_item_view through data binding; attach decides whether the view is added
        // to viewGroup.
        return (TrendItemBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.trend_item_view, viewGroup, attach, d.k.g_2.b);
    }

    public abstract void setItem(TrendCardModel item);
}
