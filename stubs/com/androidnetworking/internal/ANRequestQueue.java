// Stand-in for Fast Android Networking (not served): com.androidnetworking.internal.ANRequestQueue
// (initialize(): creates the one queue of current requests).
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ANRequestQueue {
    private static ANRequestQueue instance;
    public final Set<ANRequest> currentRequests = Collections.synchronizedSet(new HashSet<>());

    public static synchronized ANRequestQueue initialize() {
        if (instance == null) {
            instance = new ANRequestQueue();
        }
        return instance;
    }
}
