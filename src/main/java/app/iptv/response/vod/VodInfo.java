/*
 * Holds the details of one movie that Gson parses from JSON, from title and artwork to stream
 * links and credits.
 */
package app.iptv.response.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodInfo {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("trailer")
    public String trailer;
    /**
     * An Integer here, while VodItem keeps its category id as a String.
     */
    @Expose
    @SerializedName("catid")
    public Integer catId;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("backdrop")
    public List<String> backdrop;
    @Expose
    @SerializedName("stream")
    public String stream;
    /**
     * This is an object whose per-quality keys map into VodStreamQualities, separate from the
     * plain stream field above.
     */
    @Expose
    @SerializedName("stream_url")
    public VodStreamQualities streamUrl;
    /**
     * Typed Object, so Gson fills it with whatever shape arrives: a string, number, list or map.
     */
    @Expose
    @SerializedName("subtitle")
    public Object subtitle;
    @Expose
    @SerializedName("genre")
    public String genre;
    @Expose
    @SerializedName("MPAA")
    public String mpaa;
    @Expose
    @SerializedName("release_date")
    public String releaseDate;
    @Expose
    @SerializedName("plot")
    public String plot;
    @Expose
    @SerializedName("cast")
    public String cast;
    @Expose
    @SerializedName("duration")
    public String duration;
    @Expose
    @SerializedName("rating")
    public String rating;
    @Expose
    @SerializedName("director")
    public String director;
    @Expose
    @SerializedName("year")
    public String year;

}
