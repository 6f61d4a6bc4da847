/*
 * Binds the player layout, which has no binding expressions and no observable fields. The
 * constructor maps the root ConstraintLayout and the PlayerView. executeBindings only clears the
 * pending bit, so after the first pass hasPendingBindings returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.snaplive.R;

import app.player.dialog.PlayerDialogViewModel;

public class PlayerBinding extends PlayerBaseBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // player_view has an id but no expression, so mapBindings finds it by id and puts it at
        // index 1; index 0 is the root.
        sViewsWithIds.put(R.id.player_view, 1);
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the real constructor.
    private PlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No observable slots are reserved, which matches onFieldChange returning false for every
        // call.
        super(bindingComponent, view, 0, (PlayerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 only marks the first pass as pending; nothing else ever sets a bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is reported as accepted; any other id returns false.
        if (1 == variableId) {
            PlayerDialogViewModel viewModel = (PlayerDialogViewModel) variable;
            return true;
        }
        return false;
    }
}
