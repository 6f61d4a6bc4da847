// Name of served library RxJava 2: g.a.j_2 = io.reactivex.Scheduler. Wraps a real scheduler and hands on.
package g.a;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class j_2 extends Scheduler {
    private final Scheduler scheduler;

    public j_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** The scheduler every call is handed to; subclasses may look it up on each call (so RxJava plugin hooks apply). */
    protected Scheduler scheduler() {
        return scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler().createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler().now(unit);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler().scheduleDirect(run, delay, unit);
    }

    @Override
    public void start() {
        scheduler().start();
    }

    @Override
    public void shutdown() {
        scheduler().shutdown();
    }
}
