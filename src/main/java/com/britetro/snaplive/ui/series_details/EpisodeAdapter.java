/*
 * Supplies one row per episode to a list view, and each row shows the episode name in the
 * tv_group_name text of live_group_item. items stays null until it is assigned from outside, and
 * getCount reports 0 until then.
 */
package com.britetro.snaplive.ui.series_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.vod.model.Episode;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.snaplive.R;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Read on every call, so a caller sets it and then calls notifyDataSetChanged to show the
     * change.
     */
    public List<Episode> items;

    public EpisodeAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled view is reused only if it carries a ViewHolder tag; otherwise a new row is
        // inflated and tagged, so its text view is looked up once per row view.
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.live_group_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        Episode episode = items.get(position);
        viewHolder.episodeName.setText(episode.episodeName);
        return view;

    }

    public class ViewHolder {
        @BindView(R.id.tv_group_name)
        public TextView episodeName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
