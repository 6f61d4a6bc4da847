package app.data;

import android.content.Context;

import app.data.dao.CacheDao;
import app.settings.store.PrefsStore;
import app.remote.ApiService;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Factory that builds a new IptvContentRepository on each get call from five injected providers.
 */
public final class RepositoryProvider implements Provider {
    public final Provider<ApiService> dataSourceProvider;

    public final Provider<Context> contextProvider;

    public final Provider<CacheDao> cacheDaoProvider;

    public final Provider<Gson> remoteProvider;

    public final Provider<PrefsStore> databaseProvider;

    public RepositoryProvider(Provider<ApiService> dataSourceProvider, Provider<Context> contextProvider,
                              Provider<CacheDao> cacheDaoProvider, Provider<Gson> remoteProvider, Provider<PrefsStore> databaseProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.contextProvider = contextProvider;
        this.cacheDaoProvider = cacheDaoProvider;
        this.remoteProvider = remoteProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed in constructor order; each provider is asked for its value again on
        // every call, so nothing is cached here.
        return new IptvContentRepository(dataSourceProvider.get(), contextProvider.get(), cacheDaoProvider.get(), remoteProvider.get(), databaseProvider.get());
    }
}
