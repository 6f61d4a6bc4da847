/*
 * Builds a new Gson on every get call.
 */
package app.di.provider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonProvider
    implements Provider<Gson>
{
  public final AppModule module;

  public GsonProvider(AppModule module)
  {
    this.module = module;
  }

  @Override
  public Gson get() {
    // serializeNulls writes null fields as JSON null instead of omitting them, and
    // disableInnerClassSerialization makes instances of non-static inner classes serialize as
    // null.
    Gson gson = new GsonBuilder()
        .disableInnerClassSerialization()
        .serializeNulls()
        .create();
    Preconditions.checkNotNull(gson,
        "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
