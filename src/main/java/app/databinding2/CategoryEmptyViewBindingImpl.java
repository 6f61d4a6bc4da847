/*
 * Concrete binding for the empty category row. The constructor pulls the root ConstraintLayout,
 * the title TextView and the RecyclerView out of the mapped bindings, tags the root view with this
 * binding and schedules one rebind. executeBindings only clears mDirtyFlags, so after that first
 * pass hasPendingBindings returns false until mDirtyFlags is set again. setVariable claims id 1 by
 * casting the value to EmptyPlaceholderHolder; a non-null value of another type throws
 * ClassCastException.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.snaplive.R;

import app.ui.home.EmptyPlaceholderHolder;

/**
 * Binding for the empty row of the category list, with no bound expressions.
 */
public class CategoryEmptyViewBindingImpl extends CategoryEmptyViewBinding {

    /**
     * Maps view ids to binding slots: the title gets slot 1 and the RecyclerView slot 2, and the
     * private constructor casts them back out of the bindings array by those indexes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put (R.id.tv_content_title, 1);
        sViewsWithIds.put (R.id.rv_content_data, 2);
    }

    public long mDirtyFlags = -1L;

    public CategoryEmptyViewBindingImpl (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, found by its layout tag, and 1 and 2 come from
        // sViewsWithIds.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CategoryEmptyViewBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag (null);
        root.setTag (androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the only bit this binding uses; it keeps hasPendingBindings true until the
            // first executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind ();
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            EmptyPlaceholderHolder emptyViewModel = (EmptyPlaceholderHolder) variable;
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
        // No observable fields are registered (localFieldCount is 0), so no field change can mark
        // this binding dirty.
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
