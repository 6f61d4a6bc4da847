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

import app.questions.QuestionsViewModel;

/**
 * Base for the content screen; it keeps the buttons, lists and text views, and holds a
 * QuestionsViewModel for subclasses.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final ListView listView;
    public final TextView titleView, descriptionView, messageView, statusView, subtitleView, footerView;
    public final Button secondaryButton;
    public final ListView secondaryListView;
    public QuestionsViewModel viewModel;

    /**
     * The guidelines, constraint layout, second linear layout, spinner and the four plain views
     * are accepted but not stored.
     */
    public ContentBaseBinding(Object obj, View view, int i, ImageView imageView, Guideline guideline, LinearLayout linearLayout, Guideline guideline2, ConstraintLayout constraintLayout, ListView listView, LinearLayout linearLayout2, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, Button button2, ListView listView2, SpinKitView spinKitView, Guideline guideline3, Guideline guideline4, Guideline guideline5, View view2, View view3, View view4, View view5) {
        super(obj, view, i);
        this.imageView = imageView;
        this.contentLayout = linearLayout;
        this.actionButton = button;
        this.listView = listView;
        // The six text views are kept in order as title, description, message, status, subtitle
        // and footer.
        this.titleView = textView;
        this.descriptionView = textView2;
        this.messageView = textView3;
        this.statusView = textView4;
        this.subtitleView = textView5;
        this.footerView = textView6;
        this.secondaryButton = button2;
        this.secondaryListView = listView2;
    }
}
