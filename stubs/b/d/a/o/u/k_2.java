// Name of served library Glide: b.d.a.o.u.k_2 = com.bumptech.glide.load.engine.DiskCacheStrategy
// (static c = DATA, the third constant in declaration order).
package b.d.a.o.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k_2 {

    public static final DiskCacheStrategy c = DiskCacheStrategy.DATA;

    private k_2() {
    }
}
