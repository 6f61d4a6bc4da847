package app.injection.activity;

import com.britetro.snaplive.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Empty abstract base typed to MainActivity.
 */
public abstract class MainActivityInjector extends AndroidInjector.Builder<MainActivity> {
}
