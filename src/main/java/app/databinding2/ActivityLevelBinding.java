/*
 * Binds the level-choice screen: the loading layout follows the view model's loadingState. The
 * family and kids buttons route clicks through PositionClickListener back into onPositionClick
 * with ids 1 and 2, which ask the view model's view to show the family or kids channels. The
 * constructor builds both listeners, tags the views and sets bit 4, so the first executeBindings
 * attaches the listeners and applies the visibility. Later passes come from setVariable or a
 * loadingState change and only redo the visibility.
 */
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
 * Dirty bits: 1 loadingState changed, 2 viewModel replaced, 4 initial bind and listener setup.
 */
public class ActivityLevelBinding extends ActivityLevelBindingBase implements PositionClickListener.ItemClickCallback {
    /**
     * Built once in the constructor with source id 1 (family) and 2 (kids below). Both are
     * attached to their buttons in the first binding pass.
     */
    public final View.OnClickListener familyClickListener;
    public final View.OnClickListener kidsClickListener;
    /**
     * Id-to-slot map for views with no binding tag: image view 4, guidelines 5 and 7, spinner 6.
     * Slots 0 to 3 are the tagged root, family button, kids button and loading layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final Button kidsButton;
    public final FrameLayout loadingLayout;
    public final ConstraintLayout rootLayout;

    static {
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
        // Ids other than 1 and 2 are ignored; with no view model bound nothing happens.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LevelViewModel levelViewModel = this.viewModel;
                if (levelViewModel != null) {
                    hasDetail = true;
                }
                if (hasDetail) {
                    ((LevelView) levelViewModel.getView()).showChannel(ChannelModel.TYPE_KIDS);
                }
            }
        } else {
            LevelViewModel levelViewModel = this.viewModel;
            if (levelViewModel != null) {
                hasDetail = true;
            }
            if (hasDetail) {
                ((LevelView) levelViewModel.getView()).showChannel(ChannelModel.TYPE_FAMILY);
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
        LevelViewModel levelViewModel = this.viewModel;
        ObservableBoolean loadingState = null;
        if ((flags & 7) != 0) {
            if (levelViewModel != null) {
                loadingState = levelViewModel.loadingState;
            }
            // Slot 0 observes the current loadingState. With no view model it is unregistered,
            // loading reads false and the layout becomes GONE.
            updateRegistration(0, loadingState);
            boolean loading = loadingState != null ? loadingState.get() : false;
            if ((flags & 7) != 0) {
                // The loading layout (index 3) is VISIBLE while loading and GONE otherwise; bits 16 and 8
                // are set but unused.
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
        // Bit 4 is set only by the constructor, so the listeners are attached once, on the first
        // pass.
        if ((4 & flags) != 0) {
            this.familyButton.setOnClickListener(this.familyClickListener);
            this.kidsButton.setOnClickListener(this.kidsClickListener);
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
        // Only a change of the loadingState in slot 0 reported with field id 0 sets bit 1. Every
        // other call returns false.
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
        // Id 1 is the view model and other ids return false. Bit 2, set below, makes the next pass
        // re-register on the new view model's loadingState.
        if (1 != variableId) {
            return false;
        }
        this.viewModel = (LevelViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    private ActivityLevelBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots passed up: 1 family button, 5 and 7 guidelines, 4 image view, 6 spinner. The 1
        // before them is the one observed field, loadingState.
        super(component, view, 1, (Button) bindings[1], (Guideline) bindings[5], (Guideline) bindings[7], (ImageView) bindings[4], (SpinKitView) bindings[6]);
        this.familyButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.kidsButton = (Button) bindings[2];
        this.kidsButton.setTag(null);
        this.loadingLayout = (FrameLayout) bindings[3];
        this.loadingLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.kidsClickListener = new PositionClickListener(this, 2);
        this.familyClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
