/*
 * Gson model holding the trends, latest movies and latest series lists; each list stays null when
 * its JSON key is absent or null.
 */
package app.vod.model;

import app.database.model.SeriesItem;
import app.database.model.VodItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {
    @Expose
    @SerializedName("trends")
    public List<TrendItem> trends = null;
    @Expose
    @SerializedName("latest_movies")
    public List<VodItem> latestMovies = null;
    @Expose
    @SerializedName("latest_series")
    public List<SeriesItem> latestSeries = null;
}
