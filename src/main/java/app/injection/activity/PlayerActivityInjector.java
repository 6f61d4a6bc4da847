package app.injection.activity;

import com.britetro.snaplive.ui.player.PlayerActivity;

/**
 * Empty abstract base typed to PlayerActivity.
 */
public abstract class PlayerActivityInjector extends f.a.a.a_2<PlayerActivity> {
}
