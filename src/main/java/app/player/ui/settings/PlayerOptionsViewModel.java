/*
 * Passes the repository and router to BaseViewModel and adds no state or behaviour of its own.
 */
package app.player.ui.settings;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;

public class PlayerOptionsViewModel extends BaseViewModel {

    public PlayerOptionsViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

}
