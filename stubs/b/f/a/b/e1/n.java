// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.drm.DrmSessionManager; a = getDummyDrmSessionManager().
package b.f.a.b.e1;

public interface n<T> {
    n<p> a = new n<p>() {};
}
