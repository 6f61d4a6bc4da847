/*
 * Fills the six view fields of a LiveAdapter.ViewHolder from an inflated channel row. It is the
 * binding that ButterKnife.bind resolves for that holder. Every field is looked up by the ID given
 * in its @BindView annotation.
 */
package com.britetro.snaplive.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.snaplive.R;

import butterknife.internal.Utils;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    // Each lookup is required: a missing ID or a view of the wrong type raises an error that names
    // the quoted field.
    target.channelNumber = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.channelArchive = Utils.findRequiredViewAsType(source, R.id.iv_channel_archive, "field 'channelArchive'", ImageView.class);
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
    target.channelFav = Utils.findRequiredViewAsType(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    target.channelLock = Utils.findRequiredViewAsType(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
  }

  /**
   * Empty, so the holder keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
