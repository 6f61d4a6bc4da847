package app.di.component;

import javax.inject.Provider;

/**
 * Raw Provider, so callers get an Object and must cast it to the series subcomponent builder.
 */
public class SeriesBuilderProvider implements Provider {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given component.
    return component.new SeriesSubcomponentBuilder(null);
  }

  public SeriesBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
