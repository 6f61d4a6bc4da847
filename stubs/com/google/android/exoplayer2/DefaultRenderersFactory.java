// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.DefaultRenderersFactory (no renderer is built).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;
    /** 0 off, 1 on, 2 prefer (setExtensionRendererMode). */
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
