/*
 * OK handler for the lock dialog. It closes the dialog and asks the view model to set the lock
 * flag to true for the category's id.
 */
package app.live;

import android.app.AlertDialog;
import android.view.View;

import app.database.model.Category;
import app.iptv.model.LockType;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.live.LiveActivity;

/**
 * Confirms the lock. The stored int is passed to setItemFlag as the item type.
 */
public class LockConfirmListener implements View.OnClickListener {

    public final LiveActivity activity;
    public final AlertDialog dialog;
    public final Category category;
    public final int itemType;

    public LockConfirmListener(LiveActivity activity, AlertDialog dialog, Category category, int itemType) {
        this.activity = activity;
        this.dialog = dialog;
        this.category = category;
        this.itemType = itemType;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first. The flag write follows and runs asynchronously when an entry for
        // the item already exists.
        this.dialog.dismiss();
        this.activity.viewModel.setItemFlag(LockType.LOCK, true, this.category.id, this.itemType);
    }
}
