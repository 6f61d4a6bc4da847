/*
 * Binds one trend card. The constructor captures four tagged views, creates one click callback and
 * marks the initial bind. setItem stores the TrendCardModel, whose imageUrl and title
 * ObservableFields are watched through registration slots 0 and 1. Their change callbacks set
 * dirty bits, and executeBindings then reloads only the thumbnail, the title text or both. A click
 * on the card comes back through onPositionClick, which opens the item's details through its
 * listener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.vod.model.TrendItem;
import app.ui.cards.TrendAdapter;
import app.ui.cards.TrendCardModel;
import app.view.click.PositionClickListener;

/**
 * Binds a card to a TrendCardModel. Bits: 0x1 imageUrl, 0x2 title, 0x4 item variable, 0x8 initial
 * bind.
 */
public class TrendItemBindingImpl extends TrendItemBaseBinding implements PositionClickListener.ItemClickCallback {

    public long mDirtyFlags = -1L;
    public final com.britetro.snaplive.utils.FocusFixFrameLayout mboundView0;
    public final androidx.cardview.widget.CardView mboundView1;
    public final android.widget.TextView mboundView3;
    /**
     * Card click listener with id 1; onPositionClick does not check the id because this is the
     * only callback.
     */
    public final android.view.View.OnClickListener mCallback2;

    public TrendItemBindingImpl (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by layout tag: 0 root, 1 card, 2 thumbnail, 3 title; no ids are
        // mapped, hence the null.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TrendItemBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for item.imageUrl and 1 for item.title.
        super (bindingComponent, root, 2,
            (ImageView) bindings[2]);
        this.thumbnail.setTag (null);
        this.mboundView0 = (com.britetro.snaplive.utils.FocusFixFrameLayout) bindings[0];
        this.mboundView0.setTag (null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag (null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag (null);
        root.setTag (androidx.databinding.library.R.id.dataBinding, this);
        mCallback2 = new PositionClickListener (this, 1);
        synchronized (this) {
            // 0x8 alone is enough for the first pass: both the 0xd and 0xe masks include it, so
            // the image, the title and the click listener are all set.
            mDirtyFlags = 0x8L;
        }
        requestRebind ();
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Any other id returns false; a non-null value that is not a TrendCardModel throws
            // ClassCastException.
            setItem ((TrendCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem (@Nullable TrendCardModel item) {
        this.item = item;
        synchronized (this) {
            // 0x4 makes the next pass re-read and re-register both fields of the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged (1);
        super.requestRebind ();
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
        switch (localFieldId) {
            case 0:
                return onChangeItemImageUrl ((ObservableField) object, fieldId);
            case 1:
                return onChangeItemTitle ((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemImageUrl (ObservableField<java.lang.String> itemImageUrl, int fieldId) {
        // Only fieldId 0, the whole-value change sent by ObservableField.set, marks 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle (ObservableField<java.lang.String> itemTitle, int fieldId) {
        // Example: item.title.set("News") reaches here with fieldId 0 and sets 0x2. The next pass
        // then runs only the 0xe branches, updating the title text and leaving the thumbnail
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings () {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrlJavaLangStringImageUrl = null;
        ObservableField<java.lang.String> itemTitle = null;
        java.lang.String itemTitleJavaLangStringTitle = null;
        ObservableField<java.lang.String> itemImageUrl = null;
        TrendCardModel item = this.item;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.imageUrl;
                    }
                    // Moves slot 0's listener to the current imageUrl field; a null item leaves
                    // the slot empty and the thumbnail gets null.
                    updateRegistration (0, itemImageUrl);

                if (itemImageUrl != null) {
                    // read item.imageUrl.get()
                    itemImageUrlJavaLangStringImageUrl = itemImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    // Same for title in slot 1; the TextView gets null text when the item or its
                    // title is null.
                    updateRegistration (1, itemTitle);

                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleJavaLangStringTitle = itemTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                d.w.t.v1 (this.thumbnail, itemImageUrlJavaLangStringImageUrl);
        }
        // The listener is attached only on the pass that carries the constructor's 0x8 bit.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView1.setOnClickListener (mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.mboundView3.setText (itemTitleJavaLangStringTitle);
        }
    }

    @Override
    public final void onPositionClick (int sourceId, @NonNull View view) {
        // localize variables for thread safety
        boolean itemJavaLangObjectNull = false;
        // A null item makes the click do nothing.
        TrendCardModel item = this.item;
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            // item.listener must be a TrendAdapter.TrendViewHolder; any other type throws
            // ClassCastException at the cast below.
            TrendCardModel.TrendCardListener item$listener = item.listener;
            TrendItem item$item = item.item;

            ((TrendAdapter.TrendViewHolder) item$listener).openDetails (item$item);
        }
    }
}
