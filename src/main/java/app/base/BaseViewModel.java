package app.base;

import app.data.ContentRepository;
import app.iptv.scheduler.Router;

import d.k.k_2;
import androidx.lifecycle.ViewModel;

import g.a.p.b_2;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {

    public final k_2 loadingState;

    public WeakReference<N> viewRef;

    public final ContentRepository repository;
    public final Router scheduler;
    public b_2 disposables;


    /**
     * When the repository reports no connection, the container is cleared, so it still takes the
     * subscriptions added once the connection is back.
     */
    public BaseViewModel(ContentRepository repository, Router scheduler) {
        loadingState = new k_2();
        this.repository = repository;
        this.scheduler = scheduler;
        this.disposables = new b_2();
        if (!repository.isConnected()) {
            this.disposables.d();
        }
    }

    public void setLoading(boolean isLoading) {
        // Notifies observers only on a real change, which avoids redundant rebinds.
        if (isLoading != loadingState.c) {
            loadingState.c = isLoading;
            loadingState.d();
        }
    }

    /**
     * Returns null once the view has been collected or was never set.
     */
    public N getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void setView(N view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onCleared() {
        disposables.f();
    }
}
