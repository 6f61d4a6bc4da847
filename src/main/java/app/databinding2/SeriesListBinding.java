/*
 * Binds the series list screen: the loading frame is visible while the view model's loadingState
 * ObservableBoolean is true and gone otherwise. setVariable stores the SeriesViewModel, sets bit 2
 * and schedules a rebind. A change to loadingState reaches onFieldChange through slot 0 and sets
 * bit 1. executeBindings takes and clears the bits under the lock, re-registers slot 0 on the
 * current loadingState and then sets the frame's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

import app.base.BaseViewModel;
import app.series.list.SeriesViewModel;

public class SeriesListBinding extends SeriesListBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    /**
     * Bits: 1 loadingState changed, 2 view model replaced, 4 first pass pending; each access holds
     * this object's lock.
     */
    public long mDirtyFlags;
    public final FrameLayout loadingLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv_series and spin_kit have ids but no expressions, so mapBindings places them by id at
        // indices 2 and 3; index 0 is the root frame and index 1 the loading frame.
        sViewsWithIds.put(R.id.rv_series, 2);
        sViewsWithIds.put(R.id.spin_kit, 3);
    }

    public SeriesListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the real constructor.
    private SeriesListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot, slot 0, is reserved for loadingState.
        super(bindingComponent, view, 1, (RecyclerView) bindings[2], (SpinKitView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (FrameLayout) bindings[1];
        this.loadingLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 lies in mask 7, so the first pass sets the loading frame's visibility even
            // before a view model is set.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean loadingState = null;
        BaseViewModel viewModel = this.viewModel;
        int loadingVisibility = View.VISIBLE;
        // 7 covers all three bits, so any pending change re-reads loadingState.
        long bindingDirty = 7 & dirtyFlags;
        if (bindingDirty != 0) {
            if (viewModel != null) {
                loadingState = viewModel.loadingState;
            }
            updateRegistration(0, loadingState);
            // A missing view model or loadingState counts as not loading; e.g. the first pass
            // before setVariable hides the frame.
            boolean loading = loadingState != null ? loadingState.get() : false;
            if (bindingDirty != 0) {
                if (loading) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // The loading frame is shown only while loading.
            if (!loading) {
                // Otherwise it stays VISIBLE.
                loadingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.loadingLayout.setVisibility(loadingVisibility);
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
        // Only slot 0 with fieldId 0, which ObservableBoolean reports on set, marks bit 1;
        // returning true schedules a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // The cast accepts only a SeriesViewModel, although a pass reads it only as a
            // BaseViewModel.
            this.viewModel = (SeriesViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            // Listeners on this binding are told that variable 1 changed; the views change on the
            // next executeBindings.
            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
