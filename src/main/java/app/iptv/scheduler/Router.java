/*
 * Gives two schedulers: io() for background work and ui() for the main thread.
 */
package app.iptv.scheduler;

import io.reactivex.Scheduler;

public interface Router {

    Scheduler io();

    Scheduler ui();

}
