// Stand-in for Fast Android Networking (not served): b.c.a.a = com.androidnetworking.cache.LruBitmapCache(int),
// a bitmap cache sized in bytes on android.util.LruCache.
package b.c.a;

import android.graphics.Bitmap;
import android.util.LruCache;

public class a extends LruCache<String, Bitmap> {
    public a(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
