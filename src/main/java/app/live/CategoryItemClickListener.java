/*
 * Handles taps in the top-level category list of the live screen. Depending on the lock state, it
 * opens the category, asks for the password or asks the user to create one.
 */
package app.live;

import android.view.View;
import android.widget.AdapterView;

import app.database.model.Category;
import app.iptv.model.ChannelType;

import com.britetro.snaplive.ui.live.LiveActivity;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final LiveActivity activity;

    public CategoryItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Category category = activity.categoryAdapter.getCategoryAt(position);
        // A category opens only when the repository does not report it locked and its own locked
        // field is "0". Opening resets the sub-category and channel indices to 0 before loading
        // the sub-categories.
        if (!activity.viewModel.repository.isItemLocked(category.id, ChannelType.CATEGORY.value)
                && category.locked.equals("0")) {
            activity.categoryIndex = position;
            activity.subCategoryIndex = 0;
            activity.channelIndex = 0;
            activity.loadSubCategories(category.id);
        } else if (!activity.viewModel.repository.getUserPassword().isEmpty()) {
            LiveActivity.showPasswordDialog(activity, category, position);
        } else {
            activity.showCreatePasswordDialog();
        }
    }
}
