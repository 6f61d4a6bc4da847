// Name of served library Glide: b.d.a.o.u.d0.g_2 =
// com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory (final there, so this wraps one).
package b.d.a.o.u.d0;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public class g_2 implements DiskCache.Factory {

    public final InternalCacheDiskCacheFactory factory;

    public g_2(Context context, long diskCacheSize) {
        factory = new InternalCacheDiskCacheFactory(context, diskCacheSize);
    }

    @Override
    public DiskCache build() {
        return factory.build();
    }
}
