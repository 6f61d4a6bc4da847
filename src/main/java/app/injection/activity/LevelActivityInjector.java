package app.injection.activity;

import com.britetro.snaplive.ui.level.LevelActivity;

/**
 * Empty abstract base typed to LevelActivity.
 */
public abstract class LevelActivityInjector extends f.a.a.a_2<LevelActivity> {
}
