package app.injection.activity;

import com.britetro.snaplive.ui.settings.SettingsActivity;

/**
 * Empty abstract base typed to SettingsActivity.
 */
public abstract class SettingsActivityInjector extends f.a.a.a_2<SettingsActivity> {
}
