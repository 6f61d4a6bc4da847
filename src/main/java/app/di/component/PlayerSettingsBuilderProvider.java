/*
 * Each get() returns a new PlayerSettingsSubcomponentBuilder bound to the settings subcomponent
 * given at construction. This means no seeded fragment carries over between calls.
 */
package app.di.component;

import javax.inject.Provider;

public class PlayerSettingsBuilderProvider implements Provider {
  public final DaggerAppComponent.SettingsSubcomponentImpl settingsSubcomponent;

  @Override
  public Object get() {
    return settingsSubcomponent.new PlayerSettingsSubcomponentBuilder(null);
  }

  public PlayerSettingsBuilderProvider(DaggerAppComponent.SettingsSubcomponentImpl settingsSubcomponent) {
    this.settingsSubcomponent = settingsSubcomponent;
  }
}
