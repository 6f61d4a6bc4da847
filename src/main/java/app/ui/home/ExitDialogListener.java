/*
 * Click listener that first dismisses the given dialog and then finishes the given activity,
 * closing the dialog and its screen together.
 */
package app.ui.home;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class ExitDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ExitDialogListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
