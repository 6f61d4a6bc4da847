package app.injection.activity;

import com.britetro.snaplive.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to SettingsActivity.
 */
public abstract class SettingsActivityInjector extends AndroidInjector.Builder<SettingsActivity> {
}
