// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.decoder.DecoderCounters.
package b.f.a.b.d1;

public final class d_2 {
    public int renderedOutputBufferCount;
}
