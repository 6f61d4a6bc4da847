package app.di.component;

public class YouTubePlayerBuilderProvider implements h.a.a {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given component.
    return component.new YouTubeSubcomponentBuilder(null);
  }

  public YouTubePlayerBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
