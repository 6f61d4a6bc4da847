/*
 * Long-press handler for the live screen's sub-category list, which looks items up in
 * subCategoryAdapter. A locked item opens the unlock dialog. Any other item gets a confirmation
 * dialog: its OK button locks the item through LockConfirmListener and its cancel button only
 * dismisses the dialog.
 */
package app.live;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import app.database.model.Category;
import app.iptv.model.ChannelType;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.live.LiveActivity;

public class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {

    public final LiveActivity activity;

    public CategoryLongClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Category category = activity.subCategoryAdapter.getCategoryAt(position);
        // Locks are stored under the category type code, the same code the click listeners check
        // with isItemLocked.
        int categoryType = ChannelType.CATEGORY.value;

        if (activity.isChannelLocked(category.id, categoryType)) {
            activity.showUnlockDialog(category.id, categoryType);
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            View promptView = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
            Button okButton = promptView.findViewById(R.id.yes_button);
            Button cancelButton = promptView.findViewById(R.id.cancel_button);
            TextView title = promptView.findViewById(R.id.dialog_title);
            TextView message = promptView.findViewById(R.id.dialog_text);

            okButton.setText(activity.getResources().getString(R.string.add_lock));
            message.setText(activity.getResources().getString(R.string.lock_message));
            title.setText(activity.getResources().getString(R.string.lock_group_title));

            dialogBuilder.setView(promptView);

            AlertDialog alert = dialogBuilder.create();
            // A transparent window background lets the inflated layout's own look show instead of
            // the default dialog frame.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();

            // The listeners are attached after show. This works because the buttons belong to the
            // inflated view, not to the dialog's built-in buttons.
            okButton.setOnClickListener(new LockConfirmListener(activity, alert, category, categoryType));
            cancelButton.setOnClickListener(new DialogDismissListener(activity, alert));
        }
        // Returning true consumes the long press, so no item click fires for it as well.
        return true;
    }
}
