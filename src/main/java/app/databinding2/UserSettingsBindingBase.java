package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.usersettings.UserSettingsViewModel;

/**
 * Base binding for the user settings layout holding the views other code uses and the bound view
 * model.
 */
public abstract class UserSettingsBindingBase extends ViewDataBinding {

    public final CheckBox askPasswordCheck;
    /**
     * Not final: UserSettingsBinding.setVariable assigns it, and it stays null until then, which
     * the click handler checks for.
     */
    public UserSettingsViewModel userSettingsViewModel;
    public final EditText oldPasswordInput;

    public final EditText passwordInput;

    public final EditText confirmPasswordInput;

    public final Button resetButton;

    public final CheckBox runOnStartCheck;

    public final Button saveButton;

    /**
     * Several views arrive only to match the layout's slot order and are not kept, such as the
     * titles, the loading bar and the restore button.
     */
    public UserSettingsBindingBase(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     TextView advancedTitle,
                                     CheckBox askPasswordCheck,
                                     EditText confirmPasswordInput,
                                     TextView dialogTitle,
                                     ProgressBar loading,
                                     EditText oldPasswordInput,
                                     EditText passwordInput,
                                     Button resetButton,
                                     Button restoreButton,
                                     CheckBox runOnStartCheck,
                                     Button saveButton) {
        // Parameters are in alphabetical order, and UserSettingsBinding casts its views in that
        // same order; reordering them here means reordering the casts there.
        super(bindingComponent, root, localFieldCount);
        this.askPasswordCheck = askPasswordCheck;
        this.oldPasswordInput = oldPasswordInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.resetButton = resetButton;
        this.runOnStartCheck = runOnStartCheck;
        this.saveButton = saveButton;
    }

}
