/*
 * Returns the same fixed database file name on every get call.
 */
package app.di.provider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseNameProvider
    implements Provider<String>
{
  public final AppModule module;

  public DatabaseNameProvider(AppModule module)
  {
    this.module = module;
  }

  @Override
  public String get() {
    // A literal is never null, so this check always passes.
    Preconditions.checkNotNull("snap.db",
        "Cannot return null from a non-@Nullable @Provides method");
    return "snap.db";
  }
}
