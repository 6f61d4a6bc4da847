/*
 * Makes every request started here use GlideRequestBuilder and keeps default options as
 * GlideRequestOptions. as is where builders are created; asBitmap, asDrawable and load reach it
 * through the base class, which is why their casts hold.
 */
package app.di.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide,
                               Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions toSet) {
        // Foreign options are applied onto a fresh GlideRequestOptions so the stored defaults keep
        // the subclass type; an instance already of that type is stored as it is.
        super.setRequestOptions(toSet instanceof GlideRequestOptions
                ? toSet
                : new GlideRequestOptions().apply(toSet));
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {

        // Replaces the base builder factory; glide and context are the fields inherited from
        // RequestManager.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Loads a string model as a Drawable; asDrawable already returns this subclass, so the cast
     * on load holds.
     */
    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        return (GlideRequestBuilder<Drawable>) asDrawable().load(model);
    }

}
