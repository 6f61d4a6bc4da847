/*
 * Each get() creates a fresh UserSettingsSubcomponentBuilder inside the stored settings
 * subcomponent. This means each injection starts from an unseeded builder.
 */
package app.di.component;

import javax.inject.Provider;

public class UserSettingsBuilderProvider implements Provider {
  public final DaggerAppComponent.SettingsSubcomponentImpl settingsSubcomponent;

  @Override
  public Object get() {
    return settingsSubcomponent.new UserSettingsSubcomponentBuilder(null);
  }

  public UserSettingsBuilderProvider(DaggerAppComponent.SettingsSubcomponentImpl settingsSubcomponent) {
    this.settingsSubcomponent = settingsSubcomponent;
  }
}
