/*
 * Supplies the PrefsStore interface by returning the SharedPrefsStore its delegate provides, with
 * no wrapping, so callers get exactly the object the delegate returns.
 */
package app.di.provider;

import app.settings.store.SharedPrefsStore;
import app.settings.store.PrefsStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProvider
    implements Provider<PrefsStore>
{
  public final AppModule module;

  public final Provider<SharedPrefsStore> configProvider;

  public ConfigProvider(AppModule module,
                        Provider<SharedPrefsStore> configProvider)
  {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public PrefsStore get() {
    SharedPrefsStore config = configProvider.get();
    // Null from the delegate becomes a NullPointerException carrying the message below.
    Preconditions.checkNotNull(config,
        "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
