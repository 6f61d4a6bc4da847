/*
 * Creates a fresh SchedulerHelper on each get call through its no-argument constructor.
 */
package app.di.provider;

import app.iptv.scheduler.SchedulerHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityProvider
    implements Provider<SchedulerHelper>
{
  public final AppModule module;

  public UtilityProvider(AppModule module)
  {
    this.module = module;
  }

  @Override
  public SchedulerHelper get() {
    SchedulerHelper schedulerHelper = new SchedulerHelper();
    // A newly constructed object is never null, so this check always passes.
    Preconditions.checkNotNull(schedulerHelper,
        "Cannot return null from a non-@Nullable @Provides method");
    return schedulerHelper;
  }
}
