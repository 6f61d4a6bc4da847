/*
 * Binds the movies screen's loading overlay to the view model's loading flag; the cover image and
 * list are only handed to the base class. setVariable stores the view model, and the loading state
 * is registered in slot 0 so that each change triggers another pass. Each pass recomputes the
 * overlay's visibility when any of bits 1, 2 or 4 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

import app.base.BaseViewModel;
import app.ui.cards.MoviesViewModel;

/**
 * Binding for the movies layout that shows the loading layout while the view model is loading.
 */
public class MoviesBinding extends BaseMoviesBinding {

    /**
     * Maps the cover image, list and spinner ids to slots 2 to 4 of the five-slot views array;
     * slots 0 and 1 are the root and the loading layout.
     */
    public static final SparseIntArray moviesViewIds = new SparseIntArray();

    static {
        moviesViewIds.put(R.id.coverImageView, 2);
        moviesViewIds.put(R.id.rv_movies, 3);
        moviesViewIds.put(R.id.spin_kit, 4);
    }

    // Bit flags of the bindings that still have to be executed
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final FrameLayout loadingLayout;

    public MoviesBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, moviesViewIds));
    }

    private MoviesBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1, (ImageView) views[2], (RecyclerView) views[3], (SpinKitView) views[4]);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (FrameLayout) views[1];
        this.loadingLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 marks the first pass, so the overlay gets an initial visibility.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the loading state, is observed.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
    }

    private boolean onChangeLoadingState(ObservableBoolean loadingState, int fieldId) {
        // Field id 0 sets bit 1, and returning true lets the base class schedule the rebind that
        // updates the overlay.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableBoolean loadingState = null;
        BaseViewModel moviesViewModel = this.moviesViewModel;
        int loadingVisibility = View.VISIBLE;
        // 7 is bits 1, 2 and 4: loading changed, view model set, or the first pass. Every bit this
        // class sets falls within it.
        long bindingDirty = dirty & 7L;
        if (bindingDirty != 0L) {
            if (moviesViewModel != null) {
                loadingState = moviesViewModel.loadingState;
            }

            // Registers the current loading state in slot 0 so its changes call back into onFieldChange().
            this.updateRegistration(0, loadingState);
            boolean cardsLoading = false;
            if (loadingState != null) {
                cardsLoading = loadingState.get();
            }

            if (bindingDirty != 0L) {
                // Adds bit 16 or 8 to the local copy only, recording which loading branch was
                // taken.
                dirty |= cardsLoading ? 16L : 8L;
            }

            if (!cardsLoading) {
                // With no view model or state the loading layout is hidden.
                loadingVisibility = View.GONE;
            }
        }

        if ((7L & dirty) != 0L) {
            // For example, a view model whose state is true leaves the overlay VISIBLE; once the
            // state turns false, bit 1 triggers a pass that sets it to GONE.
            this.loadingLayout.setVisibility(loadingVisibility);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted, and it is cast to MoviesViewModel; other ids return
        // false. Bit 2 makes the next pass read the loading state from the new model.
        if (1 == variableId) {
            this.moviesViewModel = (MoviesViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            return false;
        }

        return true;
    }
}
