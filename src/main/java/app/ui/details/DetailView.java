/*
 * Details screen actions (favourite, trailer, playback) on top of ErrorHandler.
 */
package app.ui.details;

import app.base.ErrorHandler;

public interface DetailView extends ErrorHandler {

    void toggleFavorite();

    void playTrailer();

    void playMovie();
}
