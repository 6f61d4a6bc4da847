/*
 * Builds the player settings binding by locating the dialog's views with mapBindings and handing
 * them to PlayerSettingsBinding. Nothing is bound afterwards: the first executeBindings clears the
 * dirty bit set in the constructor, and no observable is registered.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.player.ui.settings.PlayerOptionsViewModel;

/**
 * The view model variable is accepted but never stored, so executeBindings has nothing to bind.
 */
public class PlayerSettingsBindingImpl extends PlayerSettingsBinding {
    
    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;
    
    public static final SparseIntArray sViewIdsMap;

    static {
        // Slot 0 is the root and slots 1 to 9 come from this map. That gives the size of 10 passed
        // to mapBindings.
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.dialog_title, 1);
        sViewIdsMap.put(R.id.linearLayout, 2);
        sViewIdsMap.put(R.id.spinner_live, 3);
        sViewIdsMap.put(R.id.linearLayout9, 4);
        sViewIdsMap.put(R.id.spinner_movies, 5);
        sViewIdsMap.put(R.id.linearLayout8, 6);
        sViewIdsMap.put(R.id.spinner_series, 7);
        sViewIdsMap.put(R.id.linearLayout7, 8);
        sViewIdsMap.put(R.id.spinner_tv_archive, 9);
    }

    public PlayerSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIdsMap));

    }


    private PlayerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are positional. Slot 8 goes to the linearLayout7 parameter, slot 6 to
        // linearLayout8 and slot 4 to linearLayout9, matching the ids in the map, and the spinners
        // come from slots 3, 5, 7 and 9.
        super(bindingComponent, root, 0, (TextView) views[1],
                (LinearLayout) views[2], (LinearLayout) views[8], (LinearLayout) views[6], (LinearLayout) views[4],
                (Spinner) views[3], (Spinner) views[5], (Spinner) views[7], (Spinner) views[9]);

        this.mRootView = (ConstraintLayout) views[0];
        this.mRootView.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so it can be found
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        synchronized (this) {
            // Sets one pending bit so hasPendingBindings reports true until the first pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns true for variable id 1 even though the value is only cast, so a value of the wrong
     * type still fails with ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            PlayerOptionsViewModel viewModel = (PlayerOptionsViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the whole pass, since no view depends on a variable.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }
}
