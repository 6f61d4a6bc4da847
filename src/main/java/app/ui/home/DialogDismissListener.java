/*
 * Click listener that dismisses the alert dialog passed in when the view it is attached to is
 * clicked.
 */
package app.ui.home;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(MainActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
