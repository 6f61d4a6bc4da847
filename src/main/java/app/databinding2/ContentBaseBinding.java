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
 * Base for the content screen; it keeps the buttons, lists and text views, and holds a
 * SeriesDetailsViewModel for subclasses.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {
    public final Button favoriteButton;
    public final ImageView backgroundImage;
    public final LinearLayout extraView;
    public final ListView episodeList;
    public final TextView castText, directorText, genreText, titleText, plotText, releaseDateText;
    public final Button trailerButton;
    public final ListView seasonList;
    public SeriesDetailsViewModel viewModel;

    /**
     * The guidelines, constraint layout, second linear layout, spinner and the four plain views
     * are accepted but not stored.
     */
    public ContentBaseBinding(Object obj, View view, int i, ImageView imageView, Guideline guideline, LinearLayout linearLayout, Guideline guideline2, ConstraintLayout constraintLayout, ListView listView, LinearLayout linearLayout2, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, Button button2, ListView listView2, SpinKitView spinKitView, Guideline guideline3, Guideline guideline4, Guideline guideline5, View view2, View view3, View view4, View view5) {
        super(obj, view, i);
        this.backgroundImage = imageView;
        this.extraView = linearLayout;
        this.favoriteButton = button;
        this.episodeList = listView;
        // The six text views come in the order cast, director, genre, title, plot, release date.
        this.castText = textView;
        this.directorText = textView2;
        this.genreText = textView3;
        this.titleText = textView4;
        this.plotText = textView5;
        this.releaseDateText = textView6;
        this.trailerButton = button2;
        this.seasonList = listView2;
    }
}
