// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.Player (obfuscated b.f.a.b.q0) and
// Player.EventListener (q0.a); the callbacks keep the obfuscated names the app overrides.
package b.f.a.b;

public interface q0 {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player.EventListener: every callback has an empty default body, as in the library. */
    interface a {
        /** onTimelineChanged(timeline, reason) */
        default void s(x0 timeline, int reason) {}
        /** onTracksChanged */
        default void B(b.f.a.b.l1.n0 trackGroups, b.f.a.b.n1.h_2 trackSelections) {}
        /** onLoadingChanged */
        default void L(boolean isLoading) {}
        /** onPlayerStateChanged(playWhenReady, playbackState) */
        default void f(boolean playWhenReady, int playbackState) {}
        /** onRepeatModeChanged or onPlaybackSuppressionReasonChanged */
        default void g(int value) {}
        default void e(int value) {}
        /** onIsPlayingChanged or onShuffleModeEnabledChanged */
        default void E(boolean value) {}
        default void h(boolean value) {}
        /** onPlayerError */
        default void o(a0 error) {}
        /** onPositionDiscontinuity(reason) */
        default void i(int reason) {}
        /** onPlaybackParametersChanged */
        default void G(n0 playbackParameters) {}
        /** onSeekProcessed */
        default void d() {}
    }
}
