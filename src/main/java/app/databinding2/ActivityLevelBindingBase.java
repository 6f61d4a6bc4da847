package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.level.LevelViewModel;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base for the level screen binding; only the family button and the view model are kept, the other views
 * are unused here.
 */
public abstract class ActivityLevelBindingBase extends ViewDataBinding {
    public final Button familyButton;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public LevelViewModel viewModel;

    /**
     * The two guidelines, imageView and spinKit are accepted but not stored.
     */
    public ActivityLevelBindingBase(Object bindingComponent, View root, int localFieldCount, Button familyButton, Guideline guideline, Guideline guideline2, ImageView imageView, SpinKitView spinKit) {
        super(bindingComponent, root, localFieldCount);
        this.familyButton = familyButton;
    }
}
