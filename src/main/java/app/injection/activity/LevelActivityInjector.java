package app.injection.activity;

import com.britetro.snaplive.ui.level.LevelActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to LevelActivity.
 */
public abstract class LevelActivityInjector extends AndroidInjector.Builder<LevelActivity> {
}
