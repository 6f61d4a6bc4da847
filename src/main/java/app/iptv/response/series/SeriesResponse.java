/*
 * Top-level series reply: Gson fills info and the seasons list, and seasons stays null when the
 * reply has no seasons key.
 */
package app.iptv.response.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.vod.model.Season;

import java.util.List;

public class SeriesResponse {

    @Expose
    @SerializedName("info")
    public SeriesInfo info;
    @Expose
    @SerializedName("seasons")
    public List<Season> seasons = null;

}
