/*
 * Confirm handler for the category password dialog, shared by top-level categories and
 * sub-categories. A correct entry opens the category the same way an unlocked tap would. It tells
 * the two kinds apart by whether parentId equals the main parent id.
 */
package app.live;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.database.dao.CategoryDaoImpl;
import app.database.model.Category;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.live.LiveActivity;

public class CategoryPasswordListener implements View.OnClickListener {

    public final LiveActivity activity;
    public final EditText passwordField;
    public final int position;
    public final Category category;
    public final AlertDialog dialog;

    public CategoryPasswordListener(LiveActivity activity, EditText passwordField, int position, Category category, AlertDialog dialog) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.position = position;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String text = passwordField.getText().toString();
        String password = activity.viewModel.repository.getUserPassword();
        if (!text.isEmpty() && text.equals(password) && category.parentId.equals(CategoryDaoImpl.MAIN_PARENT_ID)) {
            // A top-level category (CategoryItemClickListener) opens its sub-categories, as an
            // unlocked one does there.
            activity.categoryIndex = position;
            activity.subCategoryIndex = 0;
            activity.channelIndex = 0;
            activity.loadSubCategories(category.id);
        } else if (!text.isEmpty() && text.equals(password)) {
            activity.subCategoryIndex = position;
            activity.channelIndex = 0;
            activity.loadContentForType(category.id);
            activity.binding.categoryList.requestFocus();
            activity.binding.categoryList.setSelection(0);
        } else {
            // An empty or wrong entry only shows the toast, and no index changes.
            activity.showToast(activity.getResources().getString(R.string.wrong_password));
        }
        // The dialog is dismissed whatever the outcome.
        dialog.dismiss();
    }
}
