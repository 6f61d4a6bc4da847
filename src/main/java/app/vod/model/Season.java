/*
 * Gson model for one season: its number and its episode list, which is null when the JSON omits
 * it.
 */
package app.vod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Season {
    @Expose
    @SerializedName("season_num")
    public Integer seasonNum;
    @Expose
    @SerializedName("episodes")
    public List<Episode> episodes = null;
}
