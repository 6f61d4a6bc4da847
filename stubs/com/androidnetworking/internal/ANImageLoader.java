// Stand-in for Fast Android Networking (not served): com.androidnetworking.internal.ANImageLoader
// (sInstance = the instance App creates, cacheSize = its cache size; holds the bitmap cache).
package com.androidnetworking.internal;

import com.androidnetworking.cache.LruBitmapCache;

public class ANImageLoader {
    public static volatile ANImageLoader sInstance;
    /** Cache size in bytes: an eighth of the heap. */
    public static final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);

    public final LruBitmapCache cache;

    public ANImageLoader(LruBitmapCache cache) {
        this.cache = cache;
    }
}
