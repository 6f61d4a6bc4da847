/*
 * Binds one live-channel tile: the channel's iconUrl is applied to the image view, and a click on
 * the card asks the channel's callback to open that channel. setChannel and changes of the
 * observed iconUrl mark bits and request a rebind. executeBindings reads and clears the bits,
 * re-registers on the current iconUrl and reapplies it. It attaches the card listener only on the
 * first pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.home.LiveAdapter;
import app.ui.home.LiveItemModel;
import app.view.click.PositionClickListener;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

/**
 * Dirty bits: 1 iconUrl changed, 2 channel replaced, 4 initial bind and click setup.
 */
public class ChannelItemViewBinding extends ChannelItemBindingBase implements PositionClickListener.ItemClickCallback {
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;
    public final FocusFixFrameLayout focusLayout;
    public final CardView cardView;

    public ChannelItemViewBinding(DataBindingComponent component, View view) {
        // No id map is passed; slots 0 focus layout, 1 card and 2 image view come from binding
        // tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    @Override // app.view.click.PositionClickListener.ItemClickCallback
    public final void onPositionClick(int sourceId, View view) {
        // The source id is not checked, and a click with no channel bound does nothing. The
        // callback must be a LiveAdapter.LiveViewHolder or the cast throws.
        LiveItemModel liveItemModel = this.channel;
        boolean hasChannel = liveItemModel != null;
        if (hasChannel) {
            ((LiveAdapter.LiveViewHolder) liveItemModel.callback).openLiveChannel(liveItemModel.item);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveItemModel liveItemModel = this.channel;
        String iconUrl = null;
        // Any of bits 1, 2 or 4 re-reads the icon. A null channel unregisters slot 0 and passes a
        // null URL on.
        if ((flags & 7) != 0) {
            ObservableField<String> iconField;
            if (liveItemModel != null) {
                iconField = liveItemModel.iconUrl;
            } else {
                iconField = null;
            }
            updateRegistration(0, iconField);
            if (iconField != null) {
                iconUrl = iconField.get();
            }
        }
        if ((flags & 7) != 0) {
            // The model's iconUrl holds the channel's icon address, which d.w.t.v1 loads into
            // the image view.
            d.w.t.v1(this.imageView, iconUrl);
        }
        if ((flags & 4) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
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
        // Only slot 0 (iconUrl) with field id 0, the id an ObservableField reports when set, sets
        // bit 1. Other calls return false.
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
        if (1 != variableId) {
            return false;
        }
        setChannel((LiveItemModel) variable);
        return true;
    }

    @Override // app.databinding2.ChannelItemBindingBase
    public void setChannel(LiveItemModel liveItemModel) {
        this.channel = liveItemModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    private ChannelItemViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (ImageView) bindings[2]);
        this.imageView.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 4 drives the first pass: the icon is applied and the card listener attached.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
