/*
 * Binds the player screen's views by id onto PlayerActivity's fields and wires the track selector
 * and aspect ratio buttons to its handlers through debounced click listeners. Each lookup is
 * required, so a missing view makes binding fail.
 */
package com.britetro.snaplive.ui.player;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.snaplive.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerActivity_ViewBinding implements Unbinder {
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {

    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
     // The next and previous buttons are looked up as required but kept only in locals, so the
     // layout must still contain both.
     Button btnNext = Utils.findRequiredViewAsType(source, R.id.exo_next, "field 'btnNext'", Button.class);
    Button btnPrevious = Utils.findRequiredViewAsType(source, R.id.exo_prev, "field 'btnPrevious'", Button.class);

    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name,
        "field 'movieNameTxtView'", TextView.class);
    // The track_selector view is both stored in selectTracksButton and used as the click target
    // for onTrackSelectorClicked.
    View view = Utils.findRequiredView(source, R.id.track_selector,
        "field 'selectTracksButton' and method 'onTrackSelectorClicked'");
    target.selectTracksButton = Utils.castView(view, R.id.track_selector,
        "field 'selectTracksButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackSelectorClicked(p0);
      }
    });
    // aspect_ratio is bound only to onRatioClicked and is not stored in any field.
    view = Utils.findRequiredView(source, R.id.aspect_ratio, "method 'onRatioClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatioClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
