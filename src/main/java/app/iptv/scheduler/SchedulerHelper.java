package app.iptv.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerHelper implements Router {

    @Override
    public Scheduler ui() {
        // Throws rather than return a null scheduler; io has no such check.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

}
