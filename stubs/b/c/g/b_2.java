// Stand-in for Fast Android Networking (not served): b.c.g.b_2 = com.androidnetworking.internal.ANRequestQueue
// (a() = initialize(): creates the one queue of current requests).
package b.c.g;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class b_2 {
    private static b_2 instance;
    public final Set<b.c.b.b_2> currentRequests = Collections.synchronizedSet(new HashSet<>());

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
