package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.level.LevelView;
import app.level.LevelViewModel;
import app.iptv.model.ChannelModel;
import app.view.click.PositionClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

/**
 * Dirty bits: 1 loadingState changed, 2 detail replaced, 4 initial bind and listener setup.
 */
public class ActivityLevelBinding extends ActivityLevelBindingBase implements PositionClickListener.ItemClickCallback {
    /**
     * Source id 1; click opens the TYPE_FAMILY channel.
     */
    public final View.OnClickListener backClickListener;
    /**
     * Source id 2; click opens the TYPE_KIDS channel.
     */
    public final View.OnClickListener playClickListener;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final Button mboundView2;
    public final FrameLayout mboundView3;
    public final ConstraintLayout rootLayout;

    static {
        // Values are indexes in the inflated view array and must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.spin_kit, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }

    public ActivityLevelBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    @Override // app.view.click.PositionClickListener.ItemClickCallback
    public final void onPositionClick(int sourceId, View view) {
        boolean hasDetail = false;
        // Ids other than 1 and 2 are ignored; with no detail model bound nothing happens.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LevelViewModel levelViewModel = this.detail;
                if (levelViewModel != null) {
                    hasDetail = true;
                }
                if (hasDetail) {
                    ((LevelView) levelViewModel.getView()).showChannel(ChannelModel.TYPE_KIDS);
                }
            }
        } else {
            LevelViewModel levelViewModel2 = this.detail;
            if (levelViewModel2 != null) {
                hasDetail = true;
            }
            if (hasDetail) {
                ((LevelView) levelViewModel2.getView()).showChannel(ChannelModel.TYPE_FAMILY);
            }
        }
    }

    @Override
    public void executeBindings() {
        int visibility;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LevelViewModel levelViewModel = this.detail;
        ObservableBoolean loadingState = null;
        if ((flags & 7) != 0) {
            if (levelViewModel != null) {
                loadingState = levelViewModel.loadingState;
            }
            updateRegistration(0, loadingState);
            boolean loading = loadingState != null ? loadingState.get() : false;
            if ((flags & 7) != 0) {
                // Container at index 3 is VISIBLE while loading and GONE otherwise; bits 16 and 8
                // are set but unused.
                if (loading) {
                    flags |= 16;
                    visibility = 0;
                } else {
                    flags |= 8;
                    visibility = 8;
                }
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }
        // Both buttons get their listeners only on the initial bind.
        if ((4 & flags) != 0) {
            this.actionButton.setOnClickListener(this.backClickListener);
            this.mboundView2.setOnClickListener(this.playClickListener);
        }
        if ((flags & 7) != 0) {
            this.mboundView3.setVisibility(visibility);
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
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (1 != variableId) {
            return false;
        }
        this.detail = (LevelViewModel) object;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    private ActivityLevelBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 1, (Button) objArr[1], (Guideline) objArr[5], (Guideline) objArr[7], (ImageView) objArr[4], (SpinKitView) objArr[6]);
        this.actionButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        Button button = (Button) objArr[2];
        this.mboundView2 = button;
        button.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[3];
        this.mboundView3 = frameLayout;
        frameLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids here must match the branches in onPositionClick.
        this.playClickListener = new PositionClickListener(this, 2);
        this.backClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
