/*
 * Callbacks the update presenter uses for loading state, status text, update download or launch,
 * and showing content.
 */
package app.presenter.home;

import app.base.ErrorHandler;

public interface UpdateView extends ErrorHandler {
    void setLoading(boolean loading);

    void showUpdateDownload(String link);

    void openUpdate(String link);

    void showStatus(String status);

    void showContent();

    void onActivateClick();
}
