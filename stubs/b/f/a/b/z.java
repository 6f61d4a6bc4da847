// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.DefaultRenderersFactory (no renderer is built).
package b.f.a.b;

import android.content.Context;

public class z {
    public final Context context;
    /** extensionRendererMode: 0 off, 1 on, 2 prefer. */
    public int b_4;

    public z(Context context) {
        this.context = context;
    }
}
