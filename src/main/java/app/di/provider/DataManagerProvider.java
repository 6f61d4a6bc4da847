package app.di.provider;

import app.data.IptvContentRepository;
import app.data.ContentRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the IptvContentRepository from the wrapped provider, failing fast on null.
 */
public final class DataManagerProvider
    implements Provider<ContentRepository> {
  public final AppModule module;

  public final Provider<IptvContentRepository> dataManagerProvider;

  public DataManagerProvider(AppModule module,
      Provider<IptvContentRepository> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ContentRepository get() {
    IptvContentRepository dataManager = dataManagerProvider.get();
    // Throws when the wrapped provider yields null, so injected repositories are never null.
    Preconditions.checkNotNull(dataManager,
        "Cannot return null from a non-@Nullable @Provides method");
    return dataManager;
  }
}
