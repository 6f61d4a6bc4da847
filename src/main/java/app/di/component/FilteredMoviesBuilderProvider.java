package app.di.component;

public class FilteredMoviesBuilderProvider implements h.a.a {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given component.
    return component.new FilteredMoviesSubcomponentBuilder(null);
  }

  public FilteredMoviesBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
