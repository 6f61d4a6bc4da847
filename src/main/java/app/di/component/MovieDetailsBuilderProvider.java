package app.di.component;

public class MovieDetailsBuilderProvider implements h.a.a {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given component.
    return component.new MovieDetailsSubcomponentBuilder(null);
  }

  public MovieDetailsBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
