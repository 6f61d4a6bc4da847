package app.di.component;

public class SeriesDetailsBuilderProvider implements h.a.a {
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
