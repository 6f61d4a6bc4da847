/*
 * Exposes the Application from its delegate provider as a plain Context, so consumers such as
 * DatabaseProvider can take a Context without depending on Application.
 */
package app.di.provider;

import android.app.Application;
import android.content.Context;


import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationProvider
    implements Provider<Context>
{
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationProvider(AppModule module,
                             Provider<Application> applicationProvider)
  {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    Application application = applicationProvider.get();
    // A null Application fails here with a NullPointerException rather than later inside a
    // consumer.
    Preconditions.checkNotNull(application,
        "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
