// Name of served library RxAndroid 2: g.a.o.a.a holds AndroidSchedulers' main-thread scheduler (a_4 = mainThread()).
package g.a.o.a;

import g.a.j_2;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    /** Hands on to AndroidSchedulers.mainThread(), looked up on each call so RxAndroidPlugins hooks apply. */
    public static final j_2 a_4 = new j_2(null) {
        @Override
        protected Scheduler scheduler() {
            return AndroidSchedulers.mainThread();
        }
    };

    private a() {
    }
}
