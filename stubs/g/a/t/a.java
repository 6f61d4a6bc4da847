// Name of served library RxJava 2: g.a.t.a holds the static field Schedulers.IO (b_4 = Schedulers.io()).
package g.a.t;

import g.a.j_2;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    /** Hands on to Schedulers.io(), looked up on each call so RxJavaPlugins hooks apply. */
    public static final j_2 b_4 = new j_2(null) {
        @Override
        protected Scheduler scheduler() {
            return Schedulers.io();
        }
    };

    private a() {
    }
}
