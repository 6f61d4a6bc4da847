/*
 * View model with no behaviour of its own; it passes the repository and router to BaseViewModel
 * unchanged.
 */
package app.ui.home2;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;

public class AppViewModel extends BaseViewModel {
    public AppViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }
}
