/*
 * Hands out the AppDaoImpl from its delegate under the CacheDao interface, asking the delegate
 * again on each get call.
 */
package app.di.provider;

import app.data.dao.AppDaoImpl;
import app.data.dao.CacheDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheDaoProvider
    implements Provider<CacheDao>
{
  public final AppModule module;

  public final Provider<AppDaoImpl> appDaoProvider;

  public CacheDaoProvider(AppModule module,
                            Provider<AppDaoImpl> appDaoProvider)
  {
    this.module = module;
    this.appDaoProvider = appDaoProvider;
  }

  @Override
  public CacheDao get() {
    AppDaoImpl appDao = appDaoProvider.get();
    // Fails fast with NullPointerException when the delegate returns null.
    Preconditions.checkNotNull(appDao,
        "Cannot return null from a non-@Nullable @Provides method");
    return appDao;
  }
}
