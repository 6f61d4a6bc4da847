/*
 * Handles taps in the sub-category list. It mirrors the top-level handler, but loads the content
 * of the tapped sub-category instead of a further list.
 */
package app.live;

import android.view.View;
import android.widget.AdapterView;

import app.database.model.Category;
import app.iptv.model.ChannelType;

import com.britetro.snaplive.ui.live.LiveActivity;

public class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final LiveActivity activity;

    public SubCategoryItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Category category = activity.subCategoryAdapter.getCategoryAt(position);
        // Opens only when the repository does not report a lock and locked is "0". It then resets
        // the channel index to 0 and moves focus to the category list.
        if (!activity.viewModel.repository.isItemLocked(category.id, ChannelType.CATEGORY.value)
                && category.locked.equals("0")) {
            activity.subCategoryIndex = position;
            activity.channelIndex = 0;
            activity.loadContentForType(category.id);
            activity.binding.categoryList.requestFocus();
        } else if (!activity.viewModel.repository.getUserPassword().isEmpty()) {
            LiveActivity.showPasswordDialog(activity, category, position);
        } else {
            activity.showCreatePasswordDialog();
        }
    }
}
