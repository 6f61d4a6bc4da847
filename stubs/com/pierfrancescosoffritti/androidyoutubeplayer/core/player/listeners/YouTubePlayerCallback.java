// Stand-in for android-youtube-player's core.player.listeners.YouTubePlayerCallback (not served):
// called with the player once the view is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import player.VideoPlayer;

public interface YouTubePlayerCallback {

    void onYouTubePlayer(VideoPlayer player);
}
