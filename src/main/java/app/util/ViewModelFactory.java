/*
 * Maps a requested view model class to a new instance built from the factory's repository and
 * scheduler, covering fifteen classes. create compares the requested class by identity along a
 * fixed chain and throws for any class not in it. ViewModelProvider calls create only when its
 * store holds no model for that key, so every call here returns a fresh object.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.ContentRepository;
import app.iptv.scheduler.Router;
import app.level.LevelViewModel;
import app.live.LiveViewModel;
import app.player.dialog.PlayerDialogViewModel;
import app.player.ui.PlayerSettingsViewModel;
import app.player.ui.settings.PlayerOptionsViewModel;
import app.presenter.home.UpdatePresenter;
import app.questions.SeriesDetailsViewModel;
import app.series.list.SeriesViewModel;
import app.ui.cards.MoviesViewModel;
import app.ui.details.DetailViewModel;
import app.ui.filter.FilteredContentViewModel;
import app.ui.home.HomeDataPresenter;
import app.ui.home2.AppViewModel;
import app.ui.userinfo.UserInfoViewModel;
import app.ui.usersettings.UserSettingsViewModel;

/**
 * Creates each screen's view model from the shared repository and scheduler pair; one instance is
 * shared by all screens.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Passed to every model this factory creates, so all of them share the same repository object.
     */
    public final ContentRepository repository;
    /**
     * The Router passed as the scheduler argument to every created model.
     */
    public final Router scheduler;

    public ViewModelFactory(ContentRepository repository, Router scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /**
     * The unchecked casts hold because each branch builds exactly the class it tested for.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // == matches exact classes only: a subclass of a listed model falls through to the
        // exception below. Since at most one branch can match, the order of the branches does not
        // matter.
        if (modelClass == UpdatePresenter.class) {
            return (T) new UpdatePresenter(repository, scheduler);
        } else if (modelClass == HomeDataPresenter.class) {
            return (T) new HomeDataPresenter(repository, scheduler);
        } else if (modelClass == LevelViewModel.class) {
            return (T) new LevelViewModel(repository, scheduler);
        } else if (modelClass == LiveViewModel.class) {
            return (T) new LiveViewModel(repository, scheduler);
        } else if (modelClass == PlayerDialogViewModel.class) {
            return (T) new PlayerDialogViewModel(repository, scheduler);
        } else if (modelClass == DetailViewModel.class) {
            return (T) new DetailViewModel(repository, scheduler);
        } else if (modelClass == SeriesDetailsViewModel.class) {
            return (T) new SeriesDetailsViewModel(repository, scheduler);
        } else if (modelClass == MoviesViewModel.class) {
            return (T) new MoviesViewModel(repository, scheduler);
        } else if (modelClass == SeriesViewModel.class) {
            return (T) new SeriesViewModel(repository, scheduler);
        } else if (modelClass == FilteredContentViewModel.class) {
            return (T) new FilteredContentViewModel(repository, scheduler);
        } else if (modelClass == PlayerSettingsViewModel.class) {
            return (T) new PlayerSettingsViewModel(repository, scheduler);
        } else if (modelClass == PlayerOptionsViewModel.class) {
            return (T) new PlayerOptionsViewModel(repository, scheduler);
        } else if (modelClass == UserInfoViewModel.class) {
            return (T) new UserInfoViewModel(repository, scheduler);
        } else if (modelClass == UserSettingsViewModel.class) {
            return (T) new UserSettingsViewModel(repository, scheduler);
        } else if (modelClass == AppViewModel.class) {
            return (T) new AppViewModel(repository, scheduler);
        }
        // A new screen model needs a branch above; without one, requesting it fails here with its
        // class name in the message.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
