// Stand-in for android-youtube-player's core.player.YouTubePlayer (not served), under the invented
// name the code uses (player.VideoPlayer). Only the members called: loadVideo plays, cueVideo
// only prepares the video.
package player;

public interface VideoPlayer {

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);
}
