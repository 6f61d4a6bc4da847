/*
 * Cancel-button handler that only dismisses the given dialog; the activity passed to the
 * constructor is not kept.
 */
package app.live;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.snaplive.ui.live.LiveActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(LiveActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
