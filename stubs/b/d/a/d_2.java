// Name of served library Glide: b.d.a.d_2 = com.bumptech.glide.GlideBuilder, whose fields e
// (memoryCache), h (diskCacheFactory) and l (defaultRequestOptionsFactory) are set by the app's module;
// applyTo hands them to the real builder's setters.
package b.d.a;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public class d_2 {

    public MemoryCache e;
    public DiskCache.Factory h;
    public Glide.RequestOptionsFactory l;

    public void applyTo(GlideBuilder builder) {
        if (e != null) {
            builder.setMemoryCache(e);
        }
        if (h != null) {
            builder.setDiskCache(h);
        }
        if (l != null) {
            builder.setDefaultRequestOptions(l);
        }
    }
}
