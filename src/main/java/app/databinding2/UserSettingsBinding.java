/*
 * Binds the user settings dialog, whose only bound behaviour is two click listeners: save calls
 * onSavePasswordRequested and reset calls onResetRequested on the view model's view. The views are
 * mapped into a twelve-slot array and passed to the base class, and the view model arrives through
 * setVariable. No observables are registered. The first pass, marked by bit 2 in the constructor,
 * attaches the listeners, and later passes caused by setVariable set only bit 1 and change no
 * views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.base.BaseViewModel;
import app.ui.usersettings.UserSettingsView;
import app.ui.usersettings.UserSettingsViewModel;
import app.view.click.PositionClickListener;

/**
 * Binding for the user settings layout that forwards its button clicks to the view model's view.
 */
public class UserSettingsBinding extends UserSettingsBindingBase implements PositionClickListener.ItemClickCallback {

    /**
     * Maps unbound layout ids to their slots; slots 0 to 2 are the root, the save button and the
     * reset button.
     */
    public static final SparseIntArray userSettingsViewIds = new SparseIntArray();

    static {
        // Slots 3 to 11 hold the titles, the three password inputs, the two check boxes, the
        // restore button and the loading bar.
        userSettingsViewIds.put(R.id.dialog_title, 3);
        userSettingsViewIds.put(R.id.old_password, 4);
        userSettingsViewIds.put(R.id.password, 5);
        userSettingsViewIds.put(R.id.confirm_password, 6);
        userSettingsViewIds.put(R.id.advanced_title, 7);
        userSettingsViewIds.put(R.id.runOnStart, 8);
        userSettingsViewIds.put(R.id.askPasswordForFamily, 9);
        userSettingsViewIds.put(R.id.restore_btn, 10);
        userSettingsViewIds.put(R.id.loading, 11);
    }

    // Bit flags of the bindings that still have to be executed
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener resetClickListener;

    public UserSettingsBinding(DataBindingComponent component, View root) {
        // Collects the layout's views into twelve slots and passes them to the private
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, userSettingsViewIds));
    }

    private UserSettingsBinding(DataBindingComponent component, View root, Object[] views) {
        // A local field count of 0: this layout observes no fields, so onFieldChange() always returns false.
        super(component, root, 0, (TextView) views[7], (CheckBox) views[9], (EditText) views[6], (TextView) views[3], (ProgressBar) views[11], (EditText) views[4], (EditText) views[5], (Button) views[2], (Button) views[10], (CheckBox) views[8], (Button) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // Clears the tags the layout left on the root and the two bound buttons.
        this.resetButton.setTag(null);
        this.saveButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Positions 1 and 2 are the cases in onPositionClick.
        this.saveClickListener = new PositionClickListener(this, 1);
        this.resetClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            // Bit 2 is the first-pass flag that executeBindings tests before setting the
            // listeners.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        BaseViewModel viewModel;
        boolean hasViewModel;
        // Clicks are ignored while no view model is set. The view is cast to UserSettingsView,
        // which throws if the view is of another type. Positions other than 1 and 2 do nothing.
        switch (position) {
            case 1:
                viewModel = this.userSettingsViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((UserSettingsView) viewModel.getView()).onSavePasswordRequested();
                }
                break;
            case 2:
                viewModel = this.userSettingsViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((UserSettingsView) viewModel.getView()).onResetRequested();
                }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass, and after each setVariable until the next pass clears the
            // bits.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The listeners are final, so attaching them once is enough.
        if ((dirty & 2L) != 0L) {
            this.resetButton.setOnClickListener(this.resetClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted, and it is cast to UserSettingsViewModel; other ids
        // return false.
        if (1 == variableId) {
            this.userSettingsViewModel = (UserSettingsViewModel) variable;
            synchronized (this) {
                // Bit 1 marks the view model as changed, though executeBindings() binds nothing from it.
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            return false;
        }

        return true;
    }
}
