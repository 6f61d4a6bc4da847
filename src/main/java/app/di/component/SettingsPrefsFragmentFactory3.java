package app.di.component;

public class SettingsPrefsFragmentFactory3 implements h.a.a {
  public final DaggerAppComponent.SettingsSubcomponentImpl settingsSubcomponent;

  @Override
  public Object get() {
    // Each call returns a new builder bound to the given settings subcomponent.
    return settingsSubcomponent.new PlayerSettingsSubcomponentBuilder(null);
  }

  public SettingsPrefsFragmentFactory3(DaggerAppComponent.SettingsSubcomponentImpl settingsSubcomponent) {
    this.settingsSubcomponent = settingsSubcomponent;
  }
}
