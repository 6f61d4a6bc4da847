/*
 * Holds one series list entry that Gson parses from JSON, with @SerializedName tying each field to
 * its key. Most values are Strings and only viewOrder is an Integer, so a missing view_order
 * leaves null rather than zero. The constructor lets code fill an entry directly, favourite flag
 * included.
 */
package app.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesItem {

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
    @Expose
    @SerializedName("backdrop")
    public String backdrop;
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
    /**
     * This key is camelCase, unlike the snake_case keys around it, and must match the JSON
     * exactly.
     */
    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;
    @Expose
    @SerializedName("last_modified")
    public String lastModified;
    @Expose
    @SerializedName("view_order")
    public Integer viewOrder;
    @Expose
    @SerializedName("youtube_trailer")
    public String youtubeTrailer;
    public boolean isFavorite;

    /**
     * The sixteen arguments map positionally to the fields in declared order.
     */
    public SeriesItem(
            String id,
            String title,
            String icon,
            String catId,
            String iconBig,
            String backdrop,
            String genre,
            String plot,
            String cast,
            String rating,
            String director,
            String releaseDate,
            String lastModified,
            Integer viewOrder,
            String youtubeTrailer,
            boolean isFavorite
    ) {

        this.id = id;
        this.title = title;
        this.icon = icon;
        this.catId = catId;
        this.iconBig = iconBig;
        this.backdrop = backdrop;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.viewOrder = viewOrder;
        this.youtubeTrailer = youtubeTrailer;
        this.isFavorite = isFavorite;

    }

}
