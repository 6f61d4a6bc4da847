/*
 * Supplies one row per category to a list. getCount sizes the list from items. getView inflates a
 * channel_list_item row or recycles one, and caches its ViewHolder in the view's tag. Each row
 * shows a 1-based number and the category name, and hides all four icons. items is a public field
 * set from outside; while it is null, the list reports no rows.
 */
package com.britetro.snaplive.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.model.Category;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.snaplive.R;

import java.util.List;
import java.util.Locale;

public class CategoryAdapter extends BaseAdapter {

    /**
     * There is no setter, so whoever assigns a new list must call notifyDataSetChanged for the
     * list to redraw.
     */
    public List<Category> items;
    public Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Returns null rather than throwing while no list is set; an out-of-range position still
     * throws from List.get.
     */
    public Category getCategoryAt(int position) {
        if (items == null) return null;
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

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {

        final ViewHolder holder;
        // With nothing to recycle, the row is inflated with attachToRoot false because the list
        // attaches it itself. The holder goes into the tag so later reuse skips the view lookups.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        Category category = items.get(position);
        // %01d has a minimum width of one, so no padding is added: position 0 gives "1" and
        // position 11 gives "12".
        String number = String.format(Locale.ENGLISH, "%01d", position + 1);
        holder.channelNumber.setText(number);
        holder.channelName.setText(category.categoryName);
        // Category rows never show icons; hiding all of them on every call gives a recycled row
        // the same state as a fresh one.
        holder.channelArchive.setVisibility(View.GONE);
        holder.channelLock.setVisibility(View.GONE);
        holder.channelFav.setVisibility(View.GONE);
        holder.channelImage.setVisibility(View.GONE);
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
