package app.di.component;

public class LiveBuilderProvider implements h.a.a {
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
