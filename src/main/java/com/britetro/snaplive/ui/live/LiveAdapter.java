/*
 * Supplies channel rows to a list. setItems installs a new list and triggers a redraw, getCount
 * sizes the list, and getView binds a newly inflated or recycled channel_list_item row. A row
 * shows a four-digit 1-based number and the display name, plus an image loaded from streamIcon.
 * The favourite, lock and archive icons are shown only when the channel's flags match. The
 * ViewHolder is cached in the row's tag, so recycled rows skip the view lookups.
 */
package com.britetro.snaplive.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.model.Channel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.snaplive.R;

import d.w.t;

import java.util.List;
import java.util.Locale;

public class LiveAdapter extends BaseAdapter {

    public List<Channel> items;
    public Context context;

    public LiveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Returns null for a missing or empty list; for a non-empty list, an out-of-range position
     * still throws from List.get.
     */
    public Channel getChannelAt(int position) {
        if (items == null || items.isEmpty()) return null;
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A null argument is ignored, so the current items stay and no redraw happens. A non-null list
     * is kept by reference, not copied.
     */
    public void setItems(List<Channel> channelList) {
        if (channelList != null) {
            items = channelList;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        final ViewHolder holder;
        // The channel is dereferenced below, so getView relies on position lying inside a
        // non-empty items list.
        Channel channel = getChannelAt(position);
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // Each icon is set both ways because a recycled row may still show the icon of the channel
        // it held before.
        if (channel.isFavorite == 1) {
            holder.channelFav.setVisibility(View.VISIBLE);
        } else {
            holder.channelFav.setVisibility(View.GONE);
        }

        if (channel.isLocked == 1) {
            holder.channelLock.setVisibility(View.VISIBLE);
        } else {
            holder.channelLock.setVisibility(View.GONE);
        }

        // tvArchive is a string compared with "1", unlike the int flags above. equals is called on
        // it, so it must not be null.
        if (channel.tvArchive.equals("1")) {
            holder.channelArchive.setVisibility(View.VISIBLE);
        } else {
            holder.channelArchive.setVisibility(View.GONE);
        }
        // %04d pads to four digits: position 6 gives "0007". The width is only a minimum, so
        // position 12344 gives "12345".
        String number = String.format(Locale.ENGLISH, "%04d", position + 1);
        holder.channelNumber.setText(number);
        holder.channelName.setText(channel.streamDisplayName);
        // The call chain gets the channel's streamIcon, uses R.drawable.logo for both the
        // placeholder and the error image, and targets channelImage.
        t.H1(context).load(channel.streamIcon)
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .into(holder.channelImage);
        return itemView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_channel_number)
        public TextView channelNumber;

        @BindView(R.id.tv_channel_name)
        public TextView channelName;

        @BindView(R.id.iv_channel_archive)
        public ImageView channelArchive;

        @BindView(R.id.iv_channel_image)
        public ImageView channelImage;

        @BindView(R.id.iv_channel_fav)
        public ImageView channelFav;

        @BindView(R.id.iv_channel_lock)
        public ImageView channelLock;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
