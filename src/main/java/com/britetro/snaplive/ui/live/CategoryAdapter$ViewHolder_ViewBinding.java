package com.britetro.snaplive.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.snaplive.R;

import e.b.c_2;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    target.channelNumber = c_2.c(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
    target.channelName = c_2.c(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.channelArchive = c_2.c(source, R.id.iv_channel_archive, "field 'channelArchive'", ImageView.class);
    target.channelImage = c_2.c(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
    target.channelFav = c_2.c(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    target.channelLock = c_2.c(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
