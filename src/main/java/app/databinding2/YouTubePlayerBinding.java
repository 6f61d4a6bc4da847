/*
 * Concrete binding for the YouTube player layout. The constructor fetches the root
 * ConstraintLayout and the player view, passes the player view to YouTubePlayerBaseBinding, tags
 * the root with this binding and schedules a rebind that only clears mDirtyFlags. Nothing is
 * observed, so after that pass hasPendingBindings returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.ui.home2.AppViewModel;

/**
 * Binding for the YouTube player screen with no bound expressions.
 */
public class YouTubePlayerBinding extends YouTubePlayerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put (R.id.youtube_player_view, 1);
    }

    public long mDirtyFlags = -1L;

    public YouTubePlayerBinding (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is youtube_player_view from sViewsWithIds.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private YouTubePlayerBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0
            , (YouTubePlayerView) bindings[1]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag (null);
        root.setTag (androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 keeps hasPendingBindings true until the first executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind ();
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 returns true after casting the value to AppViewModel, which throws on a
            // non-null value of another type; other ids return false.
            AppViewModel viewModel = (AppViewModel) variable;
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
        // There are zero observed fields, so this never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings () {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public final ConstraintLayout mRootView;
}
