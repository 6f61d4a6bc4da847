/*
 * Confirm handler for the password dialog of a locked channel. On a correct, non-empty entry it
 * plays the channel at the stored position, shows its preview, hides the lists and clears the
 * typed channel number.
 */
package app.live;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.database.model.Channel;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.live.LiveActivity;

public class ChannelPasswordListener implements View.OnClickListener {

    public final LiveActivity activity;
    public final EditText passwordField;
    public final int position;
    public final AlertDialog dialog;

    public ChannelPasswordListener(LiveActivity activity, EditText passwordField, int position, AlertDialog dialog) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String text = passwordField.getText().toString();
        String password = activity.viewModel.repository.getUserPassword();
        if (!text.isEmpty() && text.equals(password)) {
            // The same steps as LiveActivity.selectChannel for an unlocked channel.
            Channel channel = activity.channelAdapter.getChannelAt(position);
            activity.playChannel(channel);
            activity.showChannelPreview(position);
            activity.hideLists();
            // Resets the digit buffer used for typing a channel number.
            activity.channelNumberInput = "";
        } else {
            activity.showToast(activity.getResources().getString(R.string.wrong_password));
        }
        // The dialog is dismissed on both the match and the mismatch path.
        dialog.dismiss();
    }
}
