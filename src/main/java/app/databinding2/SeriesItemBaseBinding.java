package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.series.list.SeriesItemModel;

/**
 * Base for a series list card; subclasses hold the bound presenter and fill the thumbnail.
 */
public abstract class SeriesItemBaseBinding extends ViewDataBinding {
    public SeriesItemModel item;
    public final ImageView thumbnail;

    public SeriesItemBaseBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.thumbnail = imageView;
    }

    public static SeriesItemBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // Inflates series_item_view through data binding; attach decides whether the view is added
        // to viewGroup.
        return (SeriesItemBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.series_item_view, viewGroup, attach, d.k.g_2.b);
    }

    public abstract void setItem(SeriesItemModel item);
}
