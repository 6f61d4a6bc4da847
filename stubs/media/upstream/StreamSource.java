// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.DataSource (and .Factory) under the name the
// app's DownloadTracker uses; b.f.a.b.p1.m is the same type under its obfuscated name.
package media.upstream;

public interface StreamSource {
    interface Factory {
    }
}
