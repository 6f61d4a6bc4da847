/*
 * Shared base for screen view models. It holds the content repository, the scheduler router, a
 * loading flag for data binding, a weak reference to the screen's view interface, and a container
 * for Rx subscriptions. Subclasses add their subscriptions to that container, and all of them are
 * disposed when the view model is cleared.
 */
package app.base;

import app.data.ContentRepository;
import app.iptv.scheduler.Router;

import androidx.databinding.ObservableBoolean;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {

    public final ObservableBoolean loadingState;

    /**
     * Kept weak so the view model does not hold the screen alive. getView returns null if no view
     * was set or if it has been collected.
     */
    public WeakReference<N> viewRef;

    public final ContentRepository repository;
    public final Router scheduler;
    public CompositeDisposable disposables;


    /**
     * When the repository reports no connection, the container is cleared, so it still takes the
     * subscriptions added once the connection is back.
     */
    public BaseViewModel(ContentRepository repository, Router scheduler) {
        loadingState = new ObservableBoolean();
        this.repository = repository;
        this.scheduler = scheduler;
        this.disposables = new CompositeDisposable();
        if (!repository.isConnected()) {
            this.disposables.clear();
        }
    }

    public void setLoading(boolean isLoading) {
        loadingState.set(isLoading);
    }

    public N getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void setView(N view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
