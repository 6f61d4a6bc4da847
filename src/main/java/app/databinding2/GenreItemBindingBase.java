/*
 * Abstract base for the genre card binding: it keeps the bound GenreItemModel and the background
 * ImageView given by the subclass, and leaves setItem to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.home.GenreItemModel;

public abstract class GenreItemBindingBase extends ViewDataBinding {
    public GenreItemModel item;
    public final ImageView backgroundView;

    public GenreItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = imageView;
    }

    public abstract void setItem(GenreItemModel genreItemModel);
}
