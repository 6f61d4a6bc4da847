/*
 * Binds the activation screen to an UpdatePresenter. It reads the active code from the presenter's
 * repository for the code input, shows or hides the spinner container from the presenter's loading
 * flag, and forwards activate-button clicks to the presenter's view. Each state change sets a bit
 * in mDirtyFlags (1 for a loading-flag change, 2 for a new view model, 4 for the first bind) and
 * calls requestRebind. executeBindings later takes and clears those bits and updates only the
 * views they cover.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

import app.base.BaseViewModel;
import app.presenter.home.UpdatePresenter;
import app.presenter.home.UpdateView;
import app.settings.store.PrefsStore;
import app.view.click.PositionClickListener;

public class ActivationBindingImpl extends ActivationBinding implements PositionClickListener.ItemClickCallback {

    public final ConstraintLayout mRootView;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;
    public final FrameLayout mSpinnerContainer;
    /**
     * Maps layout ids to slots 4 to 8 of the array that mapBindings returns. Slot 0 is the root,
     * and slots 1 to 3 are not listed here; the constructor reads them as the input, the button
     * and the spinner container.
     */
    public static final SparseIntArray sViewIdsMap;

    static {
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.logo, 4);
        sViewIdsMap.put(R.id.activation_layout, 5);
        sViewIdsMap.put(R.id.textView2, 6);
        sViewIdsMap.put(R.id.spin_kit, 7);
        sViewIdsMap.put(R.id.guideline, 8);
    }

    public ActivationBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ActivationBindingImpl.sViewIdsMap));

    }


    private ActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The local field count of 1 provides the observable slot 0 that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 1, (ConstraintLayout) views[5], (Button) views[2], (EditText) views[1],
                (Guideline) views[8], (ImageView) views[4], (SpinKitView) views[7], (TextView) views[6]);

        this.mActivateButton.setTag(null);
        this.mActivationCodeInput.setTag(null);

        this.mRootView = (ConstraintLayout) views[0];
        this.mRootView.setTag(null);

        this.mSpinnerContainer = (FrameLayout) views[3];
        this.mSpinnerContainer.setTag(null);

        // Stores this binding on the root under the library's dataBinding key, so it can be looked
        // up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The 1 is the sourceId handed back to onPositionClick, which ignores it because this is
        // the only callback.
        this.mCallback1 = new PositionClickListener(this, 1);

        synchronized (this) {
            // Bit 4 is the first-bind bit. It makes the first executeBindings attach the click
            // listener, read the code and read the loading flag.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reads mViewModel at click time, so a presenter set after the listener was attached still
     * receives the click. With no presenter the click does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        boolean hasViewModel;
        BaseViewModel viewModel;
        viewModel = this.mViewModel;
        hasViewModel = viewModel != null;
        if(hasViewModel) {
            ((UpdateView) viewModel.getView()).onActivateClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (UpdatePresenter) variable;

            synchronized(this) {
                // Marks the view model as changed. In executeBindings this refreshes both the code text and the
                // spinner.
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so a change arriving during this pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseViewModel viewModel = this.mViewModel;
        String viewModelRepositoryActiveCode = null;
        int mSpinnerContainerViewVisibility = 0;
        boolean viewModelLoadingStateGet = false;

        // Any of the three bits needs the loading flag. For example, a loading-only change gives
        // dirtyFlags 1: 1 & 7 is nonzero, so visibility is recomputed, but 1 & 6 is zero, so the
        // code is neither reread nor written.
        long loadingDirtyFlags = dirtyFlags & 7L;

        if(loadingDirtyFlags != 0L) {
            ObservableBoolean viewModelLoadingState = null;
            if(viewModel != null) {
                viewModelLoadingState = viewModel.loadingState;
            }

            // Registers the loading flag in observable slot 0, replacing any earlier one. With
            // null (no presenter) the slot is cleared and the flag stays false, so the spinner is
            // hidden.
            updateRegistration(0, viewModelLoadingState);

            if(viewModelLoadingState != null) {
                viewModelLoadingStateGet = viewModelLoadingState.get();
            }

            if(loadingDirtyFlags != 0L) {
                if(viewModelLoadingStateGet) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }
            // The spinner is shown only while the loading state is true; otherwise it is GONE and takes no space.
            mSpinnerContainerViewVisibility = viewModelLoadingStateGet ? View.VISIBLE : View.GONE;

            // The active code is read only on the first bind or after a new presenter. It stays
            // null without a presenter or repository.
            if ((dirtyFlags & 6L) != 0L) {
                PrefsStore viewModelRepository = null;
                if (viewModel != null) {
                    viewModelRepository = viewModel.repository;
                }
                if (viewModelRepository != null) {
                    viewModelRepositoryActiveCode = viewModelRepository.getActiveCode();
                }
            }

        }

        // Only the first-bind bit attaches the listener; the listener itself reads the current
        // presenter when clicked.
        if ((4L & dirtyFlags) != 0L) {
            this.mActivateButton.setOnClickListener(this.mCallback1);
        }

        if ((6L & dirtyFlags) != 0L) {
            c.a.a.a.a.m.k0(this.mActivationCodeInput, viewModelRepositoryActiveCode);
        }

        if ((7L & dirtyFlags) != 0L) {
            this.mSpinnerContainer.setVisibility(mSpinnerContainerViewVisibility);
        }
    }

    /**
     * Only slot 0 is registered, so every other slot reports no change. A true result makes the
     * library schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0: {
                fieldChanged = this.onChangeViewModelLoadingState((ObservableBoolean) observable, fieldId);
                break;
            }
            default: {
            }

        }
        return fieldChanged;
    }

    private boolean onChangeViewModelLoadingState(ObservableBoolean observable, int fieldId) {
        boolean changed = false;
        // 0 marks a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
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
}
