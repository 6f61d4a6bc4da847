package app.di.provider;

import app.data.dao.AppDaoImpl;
import app.data.dao.CacheDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes through the AppDaoImpl from the wrapped provider, rejecting a null result.
 */
public final class CacheDaoProvider
    implements Provider<CacheDao>
{
  public final AppModule module;

  public final Provider<AppDaoImpl> dataSourceProvider;

  public CacheDaoProvider(AppModule module,
                            Provider<AppDaoImpl> dataSourceProvider)
  {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CacheDao get() {
    AppDaoImpl dataSource = dataSourceProvider.get();
    // Throws with this message on null, so consumers can use the data source unchecked.
    Preconditions.checkNotNull(dataSource,
        "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
