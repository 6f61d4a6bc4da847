package app.di.component;

import javax.inject.Provider;

/**
 * Raw Provider, so callers get an Object and must cast it to the series details builder.
 */
public class SeriesDetailsBuilderProvider implements Provider {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given component.
    return component.new SeriesDetailsSubcomponentBuilder(null);
  }

  public SeriesDetailsBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
