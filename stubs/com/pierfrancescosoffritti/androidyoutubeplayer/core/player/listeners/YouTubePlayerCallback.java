// Stand-in for android-youtube-player's core.player.listeners.YouTubePlayerCallback (not served):
// called with the player once the view is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerCallback {

    void onYouTubePlayer(YouTubePlayer player);
}
