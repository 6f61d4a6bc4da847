/*
 * Passes the repository and router to BaseViewModel and adds no state or behaviour of its own.
 */
package app.player.ui;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;

public class PlayerSettingsViewModel extends BaseViewModel {

    public PlayerSettingsViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

}
