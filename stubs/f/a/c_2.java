// Name of served library dagger-android: f.a.c_2 = dagger.android.HasActivityInjector (a = activityInjector).
package f.a;

import android.app.Activity;

public interface c_2 extends dagger.android.HasActivityInjector {

    a<Activity> a();

    @Override
    default dagger.android.AndroidInjector<Activity> activityInjector() {
        return a();
    }
}
