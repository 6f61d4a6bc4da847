package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

import app.base.BaseViewModel;
import app.series.list.SeriesViewModel;

/**
 * Binding for the series list screen; it only toggles the loading frame from the view model's
 * loading state.
 */
public class SeriesListBinding extends SeriesListBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout contentFrame;
    /**
     * Dirty bits: 1 loading state changed, 2 view model replaced, 4 initial pass.
     */
    public long mDirtyFlags;
    public final FrameLayout mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The list and spinner use indices 2 and 3; the root and the loading frame use 0 and 1.
        sparseIntArray.put(R.id.rv_series, 2);
        sparseIntArray.put(R.id.spin_kit, 3);
    }

    public SeriesListBinding(d.k.f_2 fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the real constructor.
    private SeriesListBinding(d.k.f_2 fVar, View view, Object[] bindings) {
        super(fVar, view, 1, (RecyclerView) bindings[2], (SpinKitView) bindings[3]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.contentFrame = frameLayout;
        frameLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[1];
        this.mboundView1 = frameLayout2;
        frameLayout2.setTag(null);
        view.setTag(d.k.p.a.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        d.k.k_2 lVar = null;
        BaseViewModel viewModel = this.adapterItem;
        int i = 0;
        // 7 covers bits 1, 2 and 4, any of which means visibility has to be worked out again.
        long i2 = 7 & j;
        if (i2 != 0) {
            if (viewModel != null) {
                lVar = viewModel.loadingState;
            }
            // Slot 0 follows the view model's loading observable; with a null view model it is
            // unregistered.
            updateRegistration(0, lVar);
            // With no view model or no observable, loading counts as false, so the frame is
            // hidden.
            boolean loading = lVar != null ? lVar.c : false;
            if (i2 != 0) {
                if (loading) {
                    // Bits 16 and 8 only mark which branch was taken; nothing below reads them.
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // The loading frame is shown only while loading.
            if (!loading) {
                // 8 is View.GONE; otherwise it stays 0, View.VISIBLE.
                i = 8;
            }
        }
        if ((j & 7) != 0) {
            this.mboundView1.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i != 0) {
            return false;
        }
        d.k.k_2 loadingState = (d.k.k_2) obj;
        // Only field id 0 of the loading observable sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (1 == i) {
            // The cast accepts only a SeriesViewModel, although a pass reads it only as a
            // BaseViewModel.
            this.adapterItem = (SeriesViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
