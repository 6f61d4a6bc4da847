package app.ui.home;

import app.base.ErrorHandler;

public interface HomeDataView extends ErrorHandler {
    void showProgress();

    void hideProgress();

    void showError();

    void showEmpty();

    void showChannels();

    void showBanners();

    void showCards();

    void showMovies();

    void showSeries();
}
