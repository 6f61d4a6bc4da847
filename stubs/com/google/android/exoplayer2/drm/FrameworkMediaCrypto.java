// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.drm.FrameworkMediaCrypto.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
    private FrameworkMediaCrypto() {}
}
