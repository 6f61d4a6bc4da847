// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.Player and Player.EventListener.
// Which boolean and which int callback is which was read from the order of the library's desugared
// default bodies (Player$EventListener$-CC, sorted by name), which the app's overrides called.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    /** Every callback has an empty default body, as in the library. */
    interface EventListener {
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onPlayerError(ExoPlaybackException error) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onSeekProcessed() {}
    }
}
