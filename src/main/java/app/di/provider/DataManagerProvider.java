/*
 * Binds ContentRepository to IptvContentRepository: get fetches the repository from its delegate
 * and returns it unchanged, so the delegate decides whether callers share one instance.
 */
package app.di.provider;

import app.data.IptvContentRepository;
import app.data.ContentRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerProvider
    implements Provider<ContentRepository> {
  public final AppModule module;

  public final Provider<IptvContentRepository> repositoryProvider;

  public DataManagerProvider(AppModule module,
      Provider<IptvContentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentRepository get() {
    IptvContentRepository repository = repositoryProvider.get();
    // Rejects a null repository with a NullPointerException, keeping the non-null contract for
    // every consumer of ContentRepository.
    Preconditions.checkNotNull(repository,
        "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
