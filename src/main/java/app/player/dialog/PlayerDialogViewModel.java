/*
 * Passes the repository and router to BaseViewModel and adds no state or behaviour of its own.
 */
package app.player.dialog;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;

public class PlayerDialogViewModel extends BaseViewModel<Object> {

    public PlayerDialogViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

}
