/*
 * Abstract base for the player layout binding; it only keeps the PlayerView handed in by the
 * subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBaseBinding extends ViewDataBinding {
    public final PlayerView playerView;

    public PlayerBaseBinding(Object bindingComponent, View root, int localFieldCount, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
    }
}
