package app.iptv.scheduler;

import g.a.j_2;

public class SchedulerHelper implements Router {

    @Override
    public j_2 ui() {
        // Throws rather than return a null scheduler; io has no such check.
        j_2 se = g.a.o.a.a.a_4;
        if (se == null) {
            throw new NullPointerException("scheduler == null");
        }
        return se;
    }

    @Override
    public j_2 io() {
        return g.a.t.a.b_4;
    }

}
