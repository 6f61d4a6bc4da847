/*
 * Supplies the content repository for injection by building an IptvContentRepository from five
 * dependency providers: API service, Android context, cache DAO, Gson and preference store. Each
 * provider is held in a final field and read only inside get().
 */
package app.data;

import android.content.Context;

import app.data.dao.CacheDao;
import app.settings.store.PrefsStore;
import app.remote.ApiService;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final Provider<ApiService> apiServiceProvider;

    public final Provider<Context> contextProvider;

    public final Provider<CacheDao> cacheDaoProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<PrefsStore> prefsStoreProvider;

    public RepositoryProvider(Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
                              Provider<CacheDao> cacheDaoProvider, Provider<Gson> gsonProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.contextProvider = contextProvider;
        this.cacheDaoProvider = cacheDaoProvider;
        this.gsonProvider = gsonProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    @Override
    public Object get() {
        // Each call pulls fresh values from all five providers and constructs a new repository;
        // nothing here caches the instance, so two calls yield two separate repositories.
        return new IptvContentRepository(apiServiceProvider.get(), contextProvider.get(), cacheDaoProvider.get(), gsonProvider.get(), prefsStoreProvider.get());
    }
}
