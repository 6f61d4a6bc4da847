package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.level.LevelViewModel;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base for the level screen binding; only the button and the view model are kept, the other views
 * are unused here.
 */
public abstract class ActivityLevelBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public LevelViewModel detail;

    public ActivityLevelBindingBase(Object obj, View view, int localFieldCount, Button button, Guideline guideline, Guideline guideline2, ImageView imageView, SpinKitView spinKitView) {
        super(obj, view, localFieldCount);
        this.actionButton = button;
    }
}
