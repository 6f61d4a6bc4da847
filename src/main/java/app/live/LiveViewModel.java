/*
 * View model for the live screen that exposes channels, categories, main categories and EPG
 * listings as LiveData for the activity to observe. Repository queries run on the io scheduler and
 * deliver on the ui scheduler. Their subscriptions go into the shared container, so they are
 * disposed with the view model. The on-callbacks post non-null results and skip null ones, and the
 * search callbacks also clear the loading flag. setItemFlag and applyItemFlag store favourite and
 * lock flags per item id and type.
 */
package app.live;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.database.model.ItemSettings;
import app.database.model.Category;
import app.database.model.Channel;
import app.iptv.response.epg.EpgListingsResponse;
import app.iptv.model.FetchMode;
import app.iptv.model.LockType;
import app.iptv.scheduler.Router;
import app.ui.filter.NoOpErrorConsumer;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class LiveViewModel extends BaseViewModel<LiveViewCallbacks> {

    /**
     * Shared by channel loads, refreshes and search results, so whichever of these posts last is
     * what observers see.
     */
    public final MutableLiveData<List<Channel>> channelsLiveData;
    public final MutableLiveData<List<Category>> categoriesLiveData;
    public final MutableLiveData<List<Category>> mainCategoriesLiveData;

    public final MutableLiveData<EpgListingsResponse> epgLiveData;

    public LiveViewModel(ContentRepository repository, Router scheduler) {
        super(repository, scheduler);

        this.channelsLiveData = new MutableLiveData<>();
        this.categoriesLiveData = new MutableLiveData<>();
        this.mainCategoriesLiveData = new MutableLiveData<>();
        this.epgLiveData= new MutableLiveData<>();
    }

    /**
     * Loads the channels of one category into channelsLiveData. A null list is skipped and errors
     * are dropped, so the previous list stays in the LiveData.
     */
    public void loadChannels(String categoryId) {
        disposables.add(repository.getChannelsByCategory(categoryId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(channels -> {
                    if (channels != null) {
                        // postValue hands the list to observers on the main thread, which works
                        // whichever thread delivers it.
                        channelsLiveData.postValue(channels);
                    }
                }, NoOpErrorConsumer.INSTANCE));
    }

    public void onEpgLoaded(EpgListingsResponse epgList) {
        if (epgList != null) {
            epgLiveData.postValue(epgList);
        }
    }

    public void onLoadError(Throwable error) {
        // On a load failure only the loading flag is cleared; the LiveData keep their last values.
        setLoading(false);
    }

    public void onChannelsLoaded(List<Channel> channels) {
        if (channels != null) {
            channelsLiveData.postValue(channels);
        }
    }

    public void onMainCategoriesLoaded(List<Category> mainCategories) {
        if (mainCategories != null) {
            mainCategoriesLiveData.postValue(mainCategories);
            // Besides posting, this asks the screen to start observing main categories, so getView
            // must return a non-null view at this point.
            getView().observeMainCategories();
        }
    }

    public void onCategoryListLoaded(List<Category> categories) {
        if (categories != null) {
            categoriesLiveData.postValue(categories);
        }
    }

    public void onSearchResultsLoaded(List<Channel> results) {
        if (results != null) {
            channelsLiveData.postValue(results);
        }

        // The flag is cleared whether or not results came back, ending the loading state set by
        // the search listener.
        setLoading(false);
    }

    public void onChannelsRefreshed(List<Channel> channels) {
        if (channels != null) {
            channelsLiveData.postValue(channels);
        }
    }

    public void onSearchError(Throwable error) {
        setLoading(false);
    }

    public void setMaxConnections(String maxConnections) {
        // Sends the max_connections value through a set-value fetch, and discards both the status
        // response and any error.
        disposables.add(repository.getStatus(repository.fetchJson(FetchMode.MODE_SET_VALUE.value, "max_connections", maxConnections))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(IgnoredStatusConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE));
    }

    /**
     * Existing entries are updated asynchronously. New ones are created synchronously, with
     * FAVORITE setting isFavorite, LOCK setting isLocked, and any other ordinal storing
     * nothing.
     */
    public void setItemFlag(LockType flag, boolean value, String itemId, int itemType) {
        if (repository.hasItem(itemId, itemType)) {
            disposables.add(repository.observeItem(itemId, itemType)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(item -> applyItemFlag(flag, value, item),
                       NoOpErrorConsumer.INSTANCE));
        } else {
            ItemSettings entry = new ItemSettings(itemId, false, false, itemType);
            // A new entry starts with both flags false, and only the requested flag is then set.
            // For example, a lock request with value true stores isFavorite false and isLocked
            // true.
            int ordinal = flag.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    return;
                }
                entry.isLocked = value;
            } else {
                entry.isFavorite = value;
            }
            repository.insertItemSettings(entry);
        }
    }

    /**
     * Applies the same ordinal switch as setItemFlag to an existing entry and writes it back. The
     * entry's other flag keeps its stored value, so locking a favourite keeps it a favourite.
     */
    public void applyItemFlag(LockType flag, boolean value, ItemSettings item) {
        int ordinal = flag.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Other ordinals return before the update, leaving the stored entry unchanged.
                return;
            }
            item.isLocked = value;
        } else {
            item.isFavorite = value;
        }
        repository.updateItemSettings(item);
    }
}
