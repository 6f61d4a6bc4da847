/*
 * Click handler for a dialog button that closes the dialog and then starts playback again in the
 * given PlayerActivity. It replays the activity's current source group.
 */
package app.player.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.exoplayer2.C;

import com.britetro.snaplive.ui.player.PlayerActivity;

public class RestartDialogClickListener implements View.OnClickListener{

    /**
     * Activity whose sourceGroup is replayed on click.
     */
    public final PlayerActivity activity;
    public final AlertDialog dialog;

    public RestartDialogClickListener(PlayerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the player is initialised again.
        dialog.dismiss();
        // No start position: playback starts at the default position.
        activity.initializePlayer(activity.sourceGroup, C.TIME_UNSET);
    }
}
