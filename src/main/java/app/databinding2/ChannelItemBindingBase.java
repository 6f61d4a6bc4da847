/*
 * Base of the live-channel tile binding. It exposes the tile's image view, the bound LiveItemModel
 * and a static inflate for the channel item layout. The subclass implements setChannel, which
 * marks it dirty and requests a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.home.LiveItemModel;

import com.britetro.snaplive.R;

public abstract class ChannelItemBindingBase extends ViewDataBinding {
    public LiveItemModel channel;
    public final ImageView imageView;

    public ChannelItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Inflates the channel item layout with the default binding component. With attachToParent
     * true, the new views are added to parent.
     */
    public static ChannelItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.channel_item_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setChannel(LiveItemModel liveItemModel);
}
