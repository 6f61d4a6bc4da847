// Stand-in for dagger-android-support's dagger.android.support.HasSupportFragmentInjector (served only
// for the old support library's fragments, not for androidx): supportFragmentInjector().
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
