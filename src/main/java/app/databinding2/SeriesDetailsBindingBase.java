package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import app.questions.SeriesDetailsViewModel;

/**
 * Base for the series details screen; it keeps the buttons, lists and text views, and holds a
 * SeriesDetailsViewModel for subclasses.
 */
public abstract class SeriesDetailsBindingBase extends ViewDataBinding {
    /**
     * All view fields are final and set once here from the parameter of the same name, so they
     * cannot be swapped after construction.
     */
    public final Button favoriteButton;
    public final ImageView backgroundImage;
    public final LinearLayout directorLayout;
    public final ListView episodeList;
    public final TextView castText, directorText, genreText, titleText, plotText, releaseDateText;
    public final Button trailerButton;
    public final ListView seasonList;
    /**
     * Not final and never set in this constructor, so it stays null until something assigns it;
     * code that reads it must allow for null.
     */
    public SeriesDetailsViewModel viewModel;

    /**
     * The guidelines, the episodes layout, linearLayout3, the spinner and the four plain views
     * are accepted but not stored.
     */
    public SeriesDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backgroundImage, Guideline bottomGuideline, LinearLayout directorLayout, Guideline endGuideline, ConstraintLayout episodesLayout, ListView episodeList, LinearLayout linearLayout3, Button favoriteButton, TextView castText, TextView directorText, TextView genreText, TextView titleText, TextView plotText, TextView releaseDateText, Button trailerButton, ListView seasonList, SpinKitView spinKit, Guideline startGuideline, Guideline topGuideline, Guideline topSeasonGuideline, View view2, View view3, View view4, View view5) {
        // localFieldCount goes to ViewDataBinding unchanged; each subclass chooses it.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.directorLayout = directorLayout;
        this.favoriteButton = favoriteButton;
        this.episodeList = episodeList;
        // The six text views come in the order cast, director, genre, title, plot, release date.
        this.castText = castText;
        this.directorText = directorText;
        this.genreText = genreText;
        this.titleText = titleText;
        this.plotText = plotText;
        this.releaseDateText = releaseDateText;
        this.trailerButton = trailerButton;
        this.seasonList = seasonList;
    }
}
