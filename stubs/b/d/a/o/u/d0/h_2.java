// Name of served library Glide: b.d.a.o.u.d0.h_2 = com.bumptech.glide.load.engine.cache.LruResourceCache.
package b.d.a.o.u.d0;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class h_2 extends LruResourceCache {

    public h_2(long size) {
        super(size);
    }
}
