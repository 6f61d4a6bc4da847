package app.iptv.scheduler;

import g.a.j_2;

/**
 * Callers get both schedulers through this interface, so the pair can be replaced together.
 */
public interface Router {

    j_2 io();

    j_2 ui();

}
