// Stand-in for Fast Android Networking (not served): b.c.g.a = com.androidnetworking.internal.ANImageLoader
// (static c = the instance App creates, static b = its cache size; holds the bitmap cache).
package b.c.g;

public class a {
    public static volatile a c;
    /** Cache size in bytes: an eighth of the heap. */
    public static final int b = (int) (Runtime.getRuntime().maxMemory() / 8);

    public final b.c.a.a cache;

    public a(b.c.a.a cache) {
        this.cache = cache;
    }
}
