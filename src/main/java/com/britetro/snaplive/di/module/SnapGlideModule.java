/*
 * Sets Glide options for the whole app: a 50 MB memory cache, a 50 MB disk cache in internal cache
 * storage, and default request options for every load.
 */
package com.britetro.snaplive.di.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class SnapGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 50 is 52,428,800, computed in int without overflow and then widened to
        // long; both caches use this size.
        long cacheSizeBytes = 1024 * 1024 * 50; // 50 MB
        builder.setMemoryCache(new LruResourceCache(cacheSizeBytes));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, cacheSizeBytes));

        // By default images are center-cropped, and the original fetched data, not the transformed
        // result, is kept on disk.
        RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false);
        builder.setDefaultRequestOptions(requestOptions);
    }
}
