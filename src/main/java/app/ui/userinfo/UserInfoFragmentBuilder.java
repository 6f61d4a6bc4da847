/*
 * Dagger builder type that produces the AndroidInjector for UserInfoFragment.
 */
package app.ui.userinfo;

import dagger.android.AndroidInjector;

public abstract class UserInfoFragmentBuilder extends AndroidInjector.Builder<UserInfoFragment> {
}
