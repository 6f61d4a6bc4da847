/*
 * Gson model for one episode that maps episode_num, episode_name and stream_url; the episode
 * number is kept as text.
 */
package app.vod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episode {
    @Expose
    @SerializedName("episode_num")
    public String episodeNum;
    @Expose
    @SerializedName("episode_name")
    public String episodeName;
    @SerializedName("stream_url")
    @Expose
    public String streamUrl;
}
