// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.DefaultRenderersFactory (no renderer is built).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    public final Context context;
    /** One of the EXTENSION_RENDERER_MODE_* values (setExtensionRendererMode). */
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
