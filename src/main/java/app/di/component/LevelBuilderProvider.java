package app.di.component;

public class LevelBuilderProvider implements h.a.a {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given component.
    return component.new LevelSubcomponentBuilder(null);
  }

  public LevelBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
