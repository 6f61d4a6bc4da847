/*
 * Parameterises BaseViewModel with UserSettingsView and forwards the repository and router
 * unchanged; it holds no state of its own.
 */
package app.ui.usersettings;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;

public class UserSettingsViewModel extends BaseViewModel<UserSettingsView> {

    public UserSettingsViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }
}
