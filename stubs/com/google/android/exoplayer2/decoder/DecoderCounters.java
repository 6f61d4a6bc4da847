// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.decoder.DecoderCounters.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
    public int renderedOutputBufferCount;
}
