/*
 * Fills the ViewHolder's two TextViews from the item view by their ids. findRequiredViewAsType
 * throws, naming the field, when a view is missing or has the wrong type. unbind leaves the fields
 * as they are.
 */
package com.britetro.snaplive.data.model.api.epg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.snaplive.R;

import butterknife.internal.Utils;

public class EpgAdapter$ViewHolder_ViewBinding implements Unbinder {
    public EpgAdapter$ViewHolder_ViewBinding(EpgAdapter.ViewHolder target, View source) {
        target.epgTitle = Utils.findRequiredViewAsType(
            source, R.id.epg_title, "field 'epgTitle'", TextView.class);
        target.epgDescription = Utils.findRequiredViewAsType(
            source, R.id.epg_description, "field 'epgDescription'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
