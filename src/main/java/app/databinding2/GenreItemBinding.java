/*
 * Binds one genre card to a GenreItemModel: the background image follows the model's
 * backgroundData ObservableField, the title text follows its titleData field, and a card click
 * goes to the model's callback. setItem and onFieldChange only set bits in mDirtyFlags and
 * schedule a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views whose bits are set. The constructor maps every view before its first
 * requestRebind, so the first pass finds all view fields assigned.
 */
package app.databinding2;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

import app.ui.home.CategoryAdapter;
import app.ui.home.GenreItemModel;
import app.view.click.PositionClickListener;

public class GenreItemBinding extends GenreItemBindingBase implements PositionClickListener.ItemClickCallback {
    public final FocusFixFrameLayout focusLayout;
    /**
     * Bits: 1 background observable (slot 0) changed, 2 title observable (slot 1) changed, 4 item
     * replaced, 8 first pass pending; every access below holds this object's lock.
     */
    public long mDirtyFlags;
    public final CardView cardView;
    public final TextView titleView;
    public final View.OnClickListener onClickListener;

    public GenreItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns four views by index (0 focus layout, 1 card, 2 background image, 3
        // title), and the private constructor reads them back at those indices.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Views are mapped once and handed to the real constructor.
    private GenreItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for backgroundData and slot 1 for titleData.
        super(bindingComponent, view, 2, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.backgroundView.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding find this binding
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.onClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 8 lies inside both masks 13 and 14, so this alone makes the first pass bind the
            // background, the title and the click listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        GenreItemModel genreItemModel = this.item;
        if (genreItemModel != null) {
            GenreItemModel.GenreItemListener genreItemListener = genreItemModel.callback;
            String title = genreItemModel.title;
            ((CategoryAdapter.CategoryViewHolder) genreItemListener).openCategory(title);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a bit set while this pass runs
            // stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GenreItemModel genreItemModel = this.item;
        String title = null;
        GradientDrawable drawable = null;
        // 13 = 1|4|8 selects the background and 14 = 2|4|8 the title; e.g. flags 2 gives 2&13 = 0,
        // leaving the background alone, and 2&14 = 2, re-reading only the title.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<GradientDrawable> backgroundData = null;
                if (genreItemModel != null) {
                    backgroundData = genreItemModel.backgroundData;
                }
                // Re-registering slot 0 on the current item's field keeps onFieldChange listening
                // to the right observable after setItem; with no item, drawable stays null and the
                // background is cleared.
                updateRegistration(0, backgroundData);
                if (backgroundData != null) {
                    drawable = backgroundData.get();
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> titleData = genreItemModel != null ? genreItemModel.titleData : null;
                updateRegistration(1, titleData);
                if (titleData != null) {
                    title = titleData.get();
                }
            }
        } else {
            title = null;
        }
        if ((13 & dirtyFlags) != 0) {
            this.backgroundView.setBackground(drawable);
        }
        // The listener is attached once; it still works after an item swap because onPositionClick
        // reads this.item at click time.
        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 14) != 0) {
            this.titleView.setText(title);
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
        // fieldId 0 is what an ObservableField reports when its value is set; returning true makes
        // ViewDataBinding schedule a rebind, while false leaves the bits unchanged.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((GenreItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(GenreItemModel item) {
        // The view update is deferred: bit 4 makes the next pass re-register and re-read both
        // observables of the new item.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
