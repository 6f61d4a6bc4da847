package app.di.component;

import javax.inject.Provider;

/**
 * A raw Provider whose get() returns Object; callers cast the builder.
 */
public class LiveBuilderProvider implements Provider {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given component.
    return component.new LiveSubcomponentBuilder(null);
  }

  public LiveBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
