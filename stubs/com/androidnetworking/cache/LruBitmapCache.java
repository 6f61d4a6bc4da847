// Stand-in for Fast Android Networking (not served): com.androidnetworking.cache.LruBitmapCache(int),
// a bitmap cache sized in bytes on android.util.LruCache.
package com.androidnetworking.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class LruBitmapCache extends LruCache<String, Bitmap> {
    public LruBitmapCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
