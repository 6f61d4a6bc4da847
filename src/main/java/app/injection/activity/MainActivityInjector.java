package app.injection.activity;

import com.britetro.snaplive.ui.main.MainActivity;

/**
 * Empty abstract base typed to MainActivity.
 */
public abstract class MainActivityInjector extends f.a.a.a_2<MainActivity> {
}
