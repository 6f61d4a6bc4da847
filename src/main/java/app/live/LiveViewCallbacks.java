package app.live;

/**
 * Screen hooks called by the live view model.
 */
public interface LiveViewCallbacks {

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showErrorState();

    void showChannelList();

    void showCategoryList();

    void showLockedList();

    void refreshList();

    void hideList();
}
