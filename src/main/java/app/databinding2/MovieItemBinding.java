/*
 * Abstract binding for a single movie card, holding its cover image and card model. inflate builds
 * the concrete binding for the movie item layout with the default binding component, and
 * subclasses implement setItemViewModel to bind a model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.ui.cards.MovieCardModel;

/**
 * The base binding for the movie item layout.
 */
public abstract class MovieItemBinding extends ViewDataBinding {

    public MovieCardModel itemViewModel;

    public final ImageView itemCoverImage;

    public MovieItemBinding(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            ImageView itemCoverImage) {
        super(bindingComponent, root, localFieldCount);
        this.itemCoverImage = itemCoverImage;
    }

    public abstract void setItemViewModel(MovieCardModel model);

    public static MovieItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated through the given inflater; when attachToParent is false, the
        // parent only supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.movie_item_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
