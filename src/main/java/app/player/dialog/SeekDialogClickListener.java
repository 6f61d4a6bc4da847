/*
 * Click handler for a dialog button that closes the dialog and starts the PlayerActivity's current
 * source group again at a position fixed when the listener was built.
 */
package app.player.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.snaplive.ui.player.PlayerActivity;

public class SeekDialogClickListener implements View.OnClickListener{

    public final PlayerActivity activity;
    public final AlertDialog dialog;
    /**
     * Fixed at construction and passed unchanged to initializePlayer, so each dialog needs its own
     * listener for the position it offers.
     */
    public final long position;

    public SeekDialogClickListener(PlayerActivity activity, AlertDialog dialog, long position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
            dialog.dismiss();
        activity.initializePlayer(activity.sourceGroup,position);


    }
}
