package com.britetro.snaplive.di.module;

import android.content.Context;

import b.d.a.d_2;
import b.d.a.o.u.d0.g_2;
import b.d.a.o.u.d0.h_2;
import b.d.a.o.u.k_2;
import b.d.a.q.a;
import b.d.a.s.e_2;

import d.w.t;

public class SnapGlideModule extends a {
    @Override
    public void a(Context context, d_2 builder) {
        // 50 * 1024 * 1024 = 52,428,800 bytes, used both as the memory limit and as the disk cache
        // limit.
        long diskCacheSizeBytes = 1024 * 1024 * 50; // 50 MB
        builder.e = new h_2(diskCacheSizeBytes);
        builder.h = new g_2(context, diskCacheSizeBytes);

        e_2 requestOptions = new e_2()
            .h()
            .e(k_2.c) // disk cache
            .u(false);
        b.d.a.e_2 options = new b.d.a.e_2(builder, requestOptions);
        // Fails fast on a null options object before it is installed as the builder default.
        t.t(options, "Argument must not be null");
        builder.l = options;
    }
}
