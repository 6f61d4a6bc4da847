// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.drm.DrmSessionManager; DUMMY is what
// getDummyDrmSessionManager() returns.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
    DrmSessionManager<FrameworkMediaCrypto> DUMMY = new DrmSessionManager<FrameworkMediaCrypto>() {};
}
