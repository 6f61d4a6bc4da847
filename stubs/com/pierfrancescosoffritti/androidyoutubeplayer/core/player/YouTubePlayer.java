// Stand-in for android-youtube-player's core.player.YouTubePlayer (not served). Only the members
// called: loadVideo plays, cueVideo only prepares the video.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);
}
