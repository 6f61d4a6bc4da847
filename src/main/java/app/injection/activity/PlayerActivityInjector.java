package app.injection.activity;

import com.britetro.snaplive.ui.player.PlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to PlayerActivity.
 */
public abstract class PlayerActivityInjector extends AndroidInjector.Builder<PlayerActivity> {
}
