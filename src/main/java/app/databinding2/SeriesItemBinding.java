/*
 * Binds one series card to a SeriesItemModel. The title text follows the model's title
 * ObservableField, the thumbnail is passed to d.w.t.v1 with the imageUrl field's value, and a card
 * click hands the SeriesItem to the model's listener. setItem and onFieldChange only set dirty
 * bits and schedule a rebind. executeBindings later takes and clears the bits under the object's
 * lock and updates only the views those bits select.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

import app.database.model.SeriesItem;
import app.series.list.SeriesAdapter;
import app.series.list.SeriesItemModel;
import app.view.click.PositionClickListener;

/**
 * Binding for one series card; its layout matches the movie card, but the item is a
 * SeriesItemModel.
 */
public class SeriesItemBinding extends SeriesItemBaseBinding implements PositionClickListener.ItemClickCallback {
    public final FocusFixFrameLayout focusLayout;
    /**
     * Dirty bits: 1 title, 2 image URL, 4 item replaced, 8 click listener setup pending.
     */
    public long mDirtyFlags;
    public final CardView cardView;
    public final TextView titleView;
    public final View.OnClickListener onClickListener;

    public SeriesItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns four views by index: 0 focus layout, 1 card, 2 thumbnail, 3 title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Views are mapped once and handed to the real constructor.
    private SeriesItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots: the title in slot 0 and the image URL in slot 1.
        super(bindingComponent, view, 2, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clearing each tag removes the binding marker mapBindings used to find the view.
        this.thumbnail.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding return this
        // binding for the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener gets this callback with source id 1; onPositionClick does not read the id.
        this.onClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Starting with only bit 8 still binds everything once, because 8 falls in both masks
            // 13 and 14.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // The model is read at click time, so a later setItem needs no new listener; with no model
        // the click is dropped.
        SeriesItemModel seriesItemModel = this.item;
        if (seriesItemModel != null) {
            SeriesItemModel.Callback callback = seriesItemModel.listener;
            SeriesItem seriesItem = seriesItemModel.item;
            ((SeriesAdapter.SeriesViewHolder) callback).openDetails(seriesItem);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits set while this pass runs are not lost, because the snapshot and the reset
            // happen in one locked step.
            this.mDirtyFlags = 0L;
        }
        SeriesItemModel seriesItemModel = this.item;
        String imageUrl = null;
        String title;
        // 13 selects title updates and 14 selects image URL updates; bits 4 and 8 trigger both.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> titleData = null;
                if (seriesItemModel != null) {
                    titleData = seriesItemModel.title;
                }
                // Slot 0 is pointed at the current model's title field; e.g. after setItem (flags
                // 4) both slots move to the new model.
                updateRegistration(0, titleData);
                if (titleData != null) {
                    title = titleData.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> imageUrlData = null;
                if (seriesItemModel != null) {
                    // The imageUrl observable's value is what gets loaded into the thumbnail as
                    // an image URL.
                    imageUrlData = seriesItemModel.imageUrl;
                }
                updateRegistration(1, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = imageUrlData.get();
                }
            }
        } else {
            // With no bits set, none of the view updates below run.
            title = null;
        }
        if ((14 & dirtyFlags) != 0) {
            // A null value is still passed on, so an unset image URL clears the thumbnail.
            d.w.t.v1(this.thumbnail, imageUrl);
        }
        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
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
        // fieldId 0 is what an ObservableField reports on set: slot 0 sets bit 1 and slot 1 sets
        // bit 2. Returning true makes ViewDataBinding schedule a rebind.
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
        // Variable id 1 is the item; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((SeriesItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(SeriesItemModel item) {
        // Only the field and bit 4 change now; the views update on the next executeBindings.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
