/*
 * Butter Knife binding for SeasonAdapter.ViewHolder: the constructor finds the required TextView
 * tv_group_name and stores it in seasonName, and unbind clears that field and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.britetro.snaplive.ui.series_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.snaplive.R;

import butterknife.internal.Utils;

public class SeasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SeasonAdapter.ViewHolder target;

    public SeasonAdapter$ViewHolder_ViewBinding(SeasonAdapter.ViewHolder holder, View view) {
        holder.seasonName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'seasonName'", TextView.class);
        target = holder;
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.seasonName = null;
        target = null;
    }
}
