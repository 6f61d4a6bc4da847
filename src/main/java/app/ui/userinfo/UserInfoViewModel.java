/*
 * View model through which UserInfoFragment reads the repository; it adds nothing to
 * BaseViewModel.
 */
package app.ui.userinfo;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;

public class UserInfoViewModel extends BaseViewModel {

    public UserInfoViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }
}
