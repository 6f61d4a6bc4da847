/*
 * View model for the level screen that adds nothing to the base, so it carries only the
 * repository, scheduler and loading state.
 */
package app.level;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;

public class LevelViewModel extends BaseViewModel<LevelView> {

    public LevelViewModel(ContentRepository repository, Router scheduler) {
        super(repository, scheduler);
    }
}
