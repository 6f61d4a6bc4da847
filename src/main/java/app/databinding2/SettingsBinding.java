/*
 * Binds the settings screen layout. The constructor takes the root and four id-mapped views, hands
 * the four to SettingsBindingBase, tags the root with this binding and schedules one rebind. That
 * rebind's executeBindings only clears mDirtyFlags. setVariable accepts id 1 as a
 * PlayerSettingsViewModel, and no observable fields are watched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.britetro.snaplive.R;

import app.player.ui.PlayerSettingsViewModel;

/**
 * Settings screen binding; it has no expressions, so it only looks up views.
 */
public class SettingsBinding extends SettingsBindingBase {

    /**
     * Slots 1 to 4 are filled by view id; the constructor casts them back out in the base class's
     * argument order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put (R.id.frameLayout, 1);
        sViewsWithIds.put (R.id.background_image, 2);
        sViewsWithIds.put (R.id.settings_navigation, 3);
        sViewsWithIds.put (R.id.fragment_container, 4);
    }

    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public SettingsBinding (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four from sViewsWithIds.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SettingsBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's order, not slot order: background_image is slot 2,
        // fragment_container slot 4, frameLayout slot 1 and settings_navigation slot 3.
        super (bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (NavigationView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag (null);
        root.setTag (androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the single bit in use; it stays set, and hasPendingBindings stays true, until
            // the first executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind ();
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Returns true for id 1 and false for any other id; a non-null value of another type
            // throws ClassCastException here.
            PlayerSettingsViewModel viewModel = (PlayerSettingsViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings () {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
