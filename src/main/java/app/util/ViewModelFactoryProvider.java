/*
 * Provider that, on each get, asks its two providers for a repository and a scheduler and wraps
 * them in a new ViewModelFactory.
 */
package app.util;

import javax.inject.Provider;

import app.data.ContentRepository;
import app.iptv.scheduler.Router;

/**
 * Builds the ViewModelFactory from the repository and scheduler providers.
 */
public final class ViewModelFactoryProvider implements Provider<ViewModelFactory> {

    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<? extends Router> schedulerProvider;

    public ViewModelFactoryProvider(Provider<ContentRepository> repositoryProvider,
                                    Provider<? extends Router> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Each call builds a new factory; whether the two arguments are shared objects depends on
        // the providers passed in.
        return new ViewModelFactory(repositoryProvider.get(), schedulerProvider.get());
    }
}
