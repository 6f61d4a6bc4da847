/*
 * Abstract holder for the movies screen's cover image and list, which a subclass maps from the
 * layout. The spinner view is accepted as an argument but not stored, and moviesViewModel stays
 * null until the subclass sets it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.cards.MoviesViewModel;

/**
 * The base binding for the movies layout.
 */
public abstract class BaseMoviesBinding extends ViewDataBinding {

    public final ImageView coverImage;

    public final RecyclerView moviesList;

    /**
     * Left non-final so that the subclass's setVariable can replace it.
     */
    public MoviesViewModel moviesViewModel;

    public BaseMoviesBinding(Object bindingComponent,
                             View root,
                             int localFieldCount,
                             ImageView coverImage,
                             RecyclerView moviesList,
                             SpinKitView spinKit) {
        super(bindingComponent, root, localFieldCount);

        this.coverImage = coverImage;
        this.moviesList = moviesList;
    }

}
