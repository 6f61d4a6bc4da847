/*
 * Shows the filtered-content screen's loading layout while the view model's loadingState is true,
 * and hides it with GONE otherwise. Setting the view model through setVariable, or any change of
 * the observed loadingState, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits, re-registers the observer on the current loadingState and applies the
 * visibility. The constructor fills the view slots, tags the root with this binding and queues the
 * first pass with bit 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.filter.FilteredContentViewModel;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

public class ActivityFilteredMoviesBinding extends ActivityFilteredMoviesBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means loadingState changed, 2 means the view model was replaced, and 4 means the
     * first bind. The constructor replaces the starting -1 with 4.
     */
    public long dirtyFlags = -1;
    public final FrameLayout loadingLayout;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are view indexes in the inflated array; indexes 0 and 1 are the root and the
        // loading layout, which get no id entry here.
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.rv_movies, 3);
        sViewsWithIds.put(R.id.spin_kit, 4);
    }

    public ActivityFilteredMoviesBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        int visibility;
        long flags;
        synchronized (this) {
            // The bits are taken and cleared in one locked step. A change that arrives during this
            // pass therefore sets new bits and queues another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilteredContentViewModel filteredContentViewModel = this.viewModel;
        ObservableBoolean loadingState = null;
        if ((flags & 7) != 0) {
            if (filteredContentViewModel != null) {
                loadingState = filteredContentViewModel.loadingState;
            }
            // Moves the slot 0 observer onto the current loadingState. With no view model the slot
            // is cleared and loading reads false, which leaves the layout GONE.
            updateRegistration(0, loadingState);
            boolean loading = loadingState != null ? loadingState.get() : false;
            if ((flags & 7) != 0) {
                // Loading shows the loading layout; otherwise it is hidden with GONE.
                if (loading) {
                    flags |= 16;
                    visibility = View.VISIBLE;
                } else {
                    flags |= 8;
                    visibility = View.GONE;
                }
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            visibility = View.VISIBLE;
        }
        if ((flags & 7) != 0) {
            this.loadingLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets bit 1; that is what an ObservableBoolean reports when
        // its value changes. Every other call returns false.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model and any other id is declined with false. A value of
        // another type fails the cast.
        if (1 != variableId) {
            return false;
        }
        this.viewModel = (FilteredContentViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    private ActivityFilteredMoviesBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots: 0 root, 1 loading layout, 2 search view, 3 list, 4 spinner. The 1 passed first is
        // the single observed field.
        super(component, view, 1, (RecyclerView) bindings[3], (SearchView) bindings[2], (SpinKitView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (FrameLayout) bindings[1];
        this.loadingLayout.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
