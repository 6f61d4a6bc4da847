/*
 * Returns a constant name string on every get call.
 */
package app.di.provider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefNameProvider
    implements Provider<String>
{
  public final AppModule module;

  public PrefNameProvider(AppModule module)
  {
    this.module = module;
  }

  @Override
  public String get() {
    // The literal can never be null, so this check always passes.
    Preconditions.checkNotNull("snap_pref",
        "Cannot return null from a non-@Nullable @Provides method");
    return "snap_pref";
  }
}
