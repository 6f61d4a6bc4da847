/*
 * Abstract holder for the movie info screen's views: a subclass maps the layout, passes the views
 * in through the constructor and then fills them from movieInfoViewModel. The poster, title,
 * description and genre views carry data, while the three buttons receive click listeners. The
 * guideline and constraint layout arguments are accepted but not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.details.DetailViewModel;

/**
 * The base binding for the movie info layout.
 */
public abstract class BaseMovieInfoBinding extends ViewDataBinding {

    /**
     * Not final and not set here; a subclass assigns it when the view model variable is set, and
     * it stays null until then.
     */
    public DetailViewModel movieInfoViewModel;

    public final ImageView posterImage;

    public final Button movieFavoriteButton;

    public final TextView titleText;

    public final TextView descriptionText;

    public final Button moviePlayButton;

    public final TextView genreText;

    public final Button trailerButton;

    public BaseMovieInfoBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ImageView posterImage,
                                Button movieFavoriteButton,
                                TextView titleText,
                                Guideline guideline2,
                                ConstraintLayout movieInfoLayout,
                                TextView descriptionText,
                                Button moviePlayButton,
                                TextView genreText,
                                Button trailerButton) {
        // Passes the local field count on, so the base class can hold that many observable
        // registrations.
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.movieFavoriteButton = movieFavoriteButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.moviePlayButton = moviePlayButton;
        this.genreText = genreText;
        this.trailerButton = trailerButton;
    }
}
