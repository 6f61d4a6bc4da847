// Stand-in for ExoPlayer 2.11: Player$EventListener$-CC, the desugared default bodies of Player.EventListener (all empty).
package b.f.a.b;

public final class p0 {
    private p0() {}
    public static void a(q0.a listener, boolean value) {}
    public static void b(q0.a listener, boolean value) {}
    public static void i(q0.a listener, boolean value) {}
    public static void c(q0.a listener, n0 playbackParameters) {}
    public static void d(q0.a listener, int value) {}
    public static void g(q0.a listener, int value) {}
    public static void h(q0.a listener) {}
    public static void j(q0.a listener, x0 timeline, int reason) {}
    public static void k(q0.a listener, b.f.a.b.l1.n0 trackGroups, b.f.a.b.n1.h_2 trackSelections) {}
}
