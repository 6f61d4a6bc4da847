/*
 * Supplies an ApiService by asking its delegate provider for an AppApiHelper on each get call and
 * returning that object unchanged under the interface type.
 */
package app.di.provider;

import app.remote.ApiService;

import com.britetro.snaplive.data.remote.AppApiHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiHelperProvider
    implements Provider<ApiService> {
  public final AppModule module;

  public final Provider<AppApiHelper> apiHelperProvider;

  public ApiHelperProvider(AppModule module, Provider<AppApiHelper> apiHelperProvider) {
    this.module = module;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ApiService get() {
    AppApiHelper apiHelper = apiHelperProvider.get();
    // Dagger's checkNotNull throws NullPointerException with this message if the delegate yields
    // null, so consumers never receive null.
    Preconditions.checkNotNull(apiHelper,
        "Cannot return null from a non-@Nullable @Provides method");
    return apiHelper;
  }
}
