// Stand-in for dagger-android-support's HasSupportFragmentInjector (not served for androidx
// fragments): q() = supportFragmentInjector().
package f.a.d;

import androidx.fragment.app.Fragment;

public interface a {

    f.a.a<Fragment> q();
}
