/*
 * Base binding that keeps the YouTubePlayerView handed in by a subclass constructor as
 * mPlayerView, and passes the component, root and observed-field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class YouTubePlayerBaseBinding extends ViewDataBinding {

    public YouTubePlayerBaseBinding (Object bindingComponent, View root, int localFieldCount
        , YouTubePlayerView youtubePlayerView
        ) {
        super (bindingComponent, root, localFieldCount);
        this.mPlayerView = youtubePlayerView;
    }

    public final YouTubePlayerView mPlayerView;
}
