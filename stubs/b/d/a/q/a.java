// Name of served library Glide: b.d.a.q.a = com.bumptech.glide.module.AppGlideModule
// (a(Context, d_2) = applyOptions; the d_2 fields set there are handed on to the real GlideBuilder).
package b.d.a.q;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import b.d.a.d_2;

public abstract class a extends AppGlideModule {

    public abstract void a(Context context, d_2 builder);

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        d_2 options = new d_2();
        a(context, options);
        options.applyTo(builder);
    }
}
