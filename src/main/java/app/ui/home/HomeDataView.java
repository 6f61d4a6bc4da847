/*
 * Home screen callbacks for showing each content section and opening live, search, settings and
 * level selection screens.
 */
package app.ui.home;

import app.base.ErrorHandler;

public interface HomeDataView extends ErrorHandler {
    void showLatestMovies();

    void openLevelSelection();

    void showLatestSeries();

    void openLive();

    void showTrends();

    void openSettings();

    void showMovieCategories();

    void showSeriesCategories();

    void openSearch();
}
