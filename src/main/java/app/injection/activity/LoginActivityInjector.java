package app.injection.activity;

import com.britetro.snaplive.ui.login.LoginActivity;

/**
 * Empty abstract base typed to LoginActivity.
 */
public abstract class LoginActivityInjector extends f.a.a.a_2<LoginActivity> {
}
