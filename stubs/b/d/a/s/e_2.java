// Name of served library Glide: b.d.a.s.e_2 = com.bumptech.glide.request.RequestOptions
// (e = diskCacheStrategy, u = skipMemoryCache, p = placeholder, g = error, h = centerCrop).
package b.d.a.s;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions {

    public e_2 e(DiskCacheStrategy strategy) {
        return (e_2) diskCacheStrategy(strategy);
    }

    public e_2 u(boolean skip) {
        return (e_2) skipMemoryCache(skip);
    }

    public e_2 p(int resourceId) {
        return (e_2) placeholder(resourceId);
    }

    public e_2 g(int resourceId) {
        return (e_2) error(resourceId);
    }

    public e_2 h() {
        return (e_2) centerCrop();
    }
}
