/*
 * Holds the info block of a series reply, which Gson reads alongside the seasons in
 * SeriesResponse.
 */
package app.iptv.response.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeriesInfo {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("catid")
    public String catId;
    @Expose
    @SerializedName("icon_big")
    public String iconBig;
    /**
     * Unlike in SeriesItem, backdrop here is a JSON array of Strings, so a reply giving a single
     * string would not parse into this field.
     */
    @Expose
    @SerializedName("backdrop")
    public List<String> backdrop;
    @Expose
    @SerializedName("genre")
    public String genre;
    @Expose
    @SerializedName("plot")
    public String plot;
    @Expose
    @SerializedName("cast")
    public String cast;
    @Expose
    @SerializedName("rating")
    public String rating;
    @Expose
    @SerializedName("director")
    public String director;
    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;
    /**
     * Read from the key trailer, not youtube_trailer as in SeriesItem.
     */
    @Expose
    @SerializedName("trailer")
    public String trailer;

}
