/*
 * Holds the activation screen's views for data binding (the activate button, the code input, the
 * root layout and the logo) plus the presenter that the implementation subclass reads when it
 * binds and when it handles clicks.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import app.presenter.home.UpdatePresenter;

public abstract class ActivationBinding extends ViewDataBinding {
    public final Button mActivateButton;
    public final EditText mActivationCodeInput;
    public final ConstraintLayout mRootLayout;
    public final ImageView mLogoImage;

    /**
     * Set by the subclass's setVariable. It stays null until a variable is bound.
     */
    public UpdatePresenter mViewModel;

    /**
     * The guideline, spinner view and loading text are accepted but not kept, so subclasses reach
     * only the four views stored below.
     */
    public ActivationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Button activateBtn, EditText codeInput, Guideline guideline, ImageView logo, SpinKitView spinKitLoadingIndicator, TextView loading) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mRootLayout = rootLayout;
        this.mActivateButton = activateBtn;
        this.mActivationCodeInput = codeInput;
        this.mLogoImage = logo;
    }
}
