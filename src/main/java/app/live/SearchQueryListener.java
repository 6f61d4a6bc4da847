/*
 * Live-search listener. Each text change of three or more characters starts a channel search whose
 * results replace the channel list. Clearing the field reloads the current sub-category.
 */
package app.live;

import androidx.appcompat.widget.SearchView;

import com.britetro.snaplive.ui.live.LiveActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final LiveActivity activity;

    public SearchQueryListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit is not handled; returning false leaves the SearchView's default action in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // For example, "new" starts a search, while "ne" neither searches nor reloads.
        if (!newText.isEmpty() && newText.length() >= 3) {
            activity.viewModel.setLoading(true);

            activity.viewModel.disposables.add(
                    activity.viewModel.repository.searchChannels(newText)
                            .subscribeOn(activity.viewModel.scheduler.io())
                            .observeOn(activity.viewModel.scheduler.ui())
                            .subscribe(activity.viewModel::onSearchResultsLoaded, activity.viewModel::onSearchError));
        } else {
            if (newText.length() == 0) {
                // Reloads the content of the sub-category at subCategoryIndex in the adapter.
                activity.loadContentForType(activity.subCategoryAdapter.getCategoryAt(activity.subCategoryIndex).id);
            }
        }
        return false;
    }
}
