/*
 * Supplies sub-category rows using the same channel_list_item layout as the channel list. Each row
 * shows a 1-based number and the category name, plus a lock icon when the category's locked string
 * is "1"; the image is always hidden. The ViewHolder is cached in each row's tag and binds only
 * the number, name, lock and image views. items is a public field, and while it is null the list
 * has no rows.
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

public class SubCategoryAdapter extends BaseAdapter {

    public List<Category> items;
    public Context context;

    public SubCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * A null or empty list gives null. A position at or past the end falls back to the first item:
     * with three items, position 5 returns items.get(0).
     */
    public Category getCategoryAt(int position) {
        if (items == null || items.size() == 0) return null;
        return position < items.size() ? items.get(position) : items.get(0);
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
        // Inflate only when there is no view to recycle, and store the holder in the tag for later
        // reuse.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // Reads items directly rather than through getCategoryAt, so the fallback to the first
        // item does not apply here.
        Category category = items.get(position);
        String number = String.format(Locale.ENGLISH, "%01d", position + 1);

        holder.channelNumber.setText(number);
        holder.channelName.setText(category.categoryName);
        // The image is hidden on every call. This holder has no favourite field, so that view
        // keeps whatever state the layout gives it.
        holder.channelImage.setVisibility(View.GONE);

        // locked must not be null. The icon is set both ways so a recycled row does not keep a
        // previous category's lock.
        if (category.locked.equals("1")) {
            holder.channelLock.setVisibility(View.VISIBLE);
        } else {
            holder.channelLock.setVisibility(View.GONE);
        }
        return itemView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_channel_number)
        public TextView channelNumber;

        @BindView(R.id.tv_channel_name)
        public TextView channelName;

        @BindView(R.id.iv_channel_lock)
        public ImageView channelLock;

        @BindView(R.id.iv_channel_image)
        public ImageView channelImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
