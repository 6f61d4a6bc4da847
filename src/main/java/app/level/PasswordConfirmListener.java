/*
 * Handles the confirm button of the level password dialog. It compares the typed text with the
 * stored user password. On a match it opens the main screen with the channel's value and closes
 * the level screen.
 */
package app.level;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.iptv.model.ChannelModel;

import com.britetro.snaplive.ui.level.LevelActivity;
import com.britetro.snaplive.ui.main.MainActivity;

public class PasswordConfirmListener implements View.OnClickListener {

    public final LevelActivity activity;
    public final EditText passwordField;
    public final ChannelModel channel;
    public final AlertDialog dialog;

    public PasswordConfirmListener(LevelActivity activity, EditText passwordField, ChannelModel channel, AlertDialog dialog) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.channel = channel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String text = passwordField.getText().toString();
        String password = activity.viewModel.repository.getUserPassword();
        // An empty entry never matches, even when the stored password is empty, so it always leads
        // to the toast.
        if (!text.isEmpty() && text.equals(password)) {
                Intent intent = MainActivity.createIntent(activity);
                // The channel value travels under the key LEVEL_KEY for the main screen to read.
                intent.putExtra("LEVEL_KEY", channel.value);
                activity.startActivity(intent);
                activity.finish();
        } else {
            Toast.makeText(activity, "Wrong Password", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed on both paths, so a wrong entry means the dialog has to be
        // opened again.
        dialog.dismiss();
    }
}
