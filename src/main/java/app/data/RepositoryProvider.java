package app.data;

import android.content.Context;

import app.data.dao.CacheDao;
import app.settings.store.PrefsStore;
import app.remote.ApiService;

import com.google.gson.Gson;

import h.a.a;

/**
 * Factory that builds a new IptvContentRepository on each get call from five injected providers.
 */
public final class RepositoryProvider implements a {
    public final a<ApiService> dataSourceProvider;

    public final a<Context> contextProvider;

    public final a<CacheDao> cacheDaoProvider;

    public final a<Gson> remoteProvider;

    public final a<PrefsStore> databaseProvider;

    public RepositoryProvider(a<ApiService> dataSourceProvider, a<Context> contextProvider,
                              a<CacheDao> cacheDaoProvider, a<Gson> remoteProvider, a<PrefsStore> databaseProvider) {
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
