/*
 * Actions the live view model can ask of its screen, from guide and search to lock, favourite and
 * resize toggles.
 */
package app.live;

public interface LiveViewCallbacks {

    void showGuide();

    void showTrackSelection();

    void toggleChannelFavorite();

    void enterDualView();

    void toggleChannelLock();

    void playCatchUp();

    void cycleResizeMode();

    void showSearch();

    void observeMainCategories();
}
