/*
 * Actions a series details screen offers, plus the error handling it inherits from ErrorHandler.
 */
package app.questions;

import app.base.ErrorHandler;

public interface SeriesDetailsView extends ErrorHandler {

    void playTrailer();

    void toggleFavorite();
}
