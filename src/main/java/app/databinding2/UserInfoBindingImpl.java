/*
 * Builds the user info binding by collecting fifteen view slots with mapBindings and handing them
 * to UserInfoBinding in that constructor's parameter order. After that it does no binding: the
 * first executeBindings clears the pending bit set in the constructor, and onFieldChange has
 * nothing to observe.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import app.ui.userinfo.UserInfoViewModel;

/**
 * The view model variable is accepted but never stored, so the screen's text is not bound here.
 */
public class UserInfoBindingImpl extends UserInfoBinding {

    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;
    
    public static final SparseIntArray sViewIdsMap;

    static {
        // Slot 0 is the root, and this map fills slots 1 to 14, which gives the size 15 used
        // below.
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.dialog_title, 1);
        sViewIdsMap.put(R.id.linearLayout, 2);
        sViewIdsMap.put(R.id.tv_userCode, 3);
        sViewIdsMap.put(R.id.linearLayout2, 4);
        sViewIdsMap.put(R.id.tv_createDate, 5);
        sViewIdsMap.put(R.id.linearLayout3, 6);
        sViewIdsMap.put(R.id.tv_expireDate, 7);
        sViewIdsMap.put(R.id.linearLayout4, 8);
        sViewIdsMap.put(R.id.tv_isTrial, 9);
        sViewIdsMap.put(R.id.dialog_app, 10);
        sViewIdsMap.put(R.id.linearLayout5, 11);
        sViewIdsMap.put(R.id.tv_macAddress, 12);
        sViewIdsMap.put(R.id.linearLayout6, 13);
        sViewIdsMap.put(R.id.tv_version, 14);
    }

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIdsMap));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are positional, so the slot chosen for each argument decides which field gets
        // which view. For example, slot 7 (tv_expireDate) becomes mExpireDateText and slot 12
        // (tv_macAddress) becomes mMacAddressText.
        super(bindingComponent, root, 0, (TextView) views[10], (TextView) views[1],
                (LinearLayout) views[2], (LinearLayout) views[4], (LinearLayout) views[6], (LinearLayout) views[8],
                (LinearLayout) views[11], (LinearLayout) views[13], (TextView) views[5], (TextView) views[7],
                (TextView) views[9], (TextView) views[12], (TextView) views[3], (TextView) views[14]);

        this.mRootView = (ConstraintLayout) views[0];
        this.mRootView.setTag(null);
        // Stores this binding on the root under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        synchronized (this) {
            // One pending bit keeps hasPendingBindings true until the first executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Accepts variable id 1 by casting the value, so a value of another type throws
     * ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            UserInfoViewModel viewModel = (UserInfoViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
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

    /**
     * No observables are registered, so this always reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }
}
