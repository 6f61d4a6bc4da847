/*
 * Supplies one row per season to a list view, labelled with the season number in the same
 * live_group_item layout the episode list uses. The seasons list is taken in the constructor, and
 * getCount reports 0 when it is null.
 */
package com.britetro.snaplive.ui.series_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.vod.model.Season;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.snaplive.R;

import java.util.List;

public class SeasonAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<Season> seasons;

    public SeasonAdapter(Context context, List<Season> seasons) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        if (seasons != null) {
            return seasons.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // An empty list yields null instead of being indexed; the list view passes positions below
        // getCount, so a non-empty list is indexed normally.
        if (seasons.size() > 0) {
            return seasons.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled view is reused only when it is tagged with a ViewHolder.
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.live_group_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        Season season = (Season) getItem(position);
        // For example, seasonNum 3 becomes the text "Season: 3".
        viewHolder.seasonName.setText(String.format("Season: %s", String.valueOf(season.seasonNum)));
        return view;

    }

    public class ViewHolder {
        @BindView(R.id.tv_group_name)
        public TextView seasonName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
