package app.injection.activity;

import com.britetro.snaplive.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to LoginActivity.
 */
public abstract class LoginActivityInjector extends AndroidInjector.Builder<LoginActivity> {
}
