package app.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Movie list row. viewOrder and the other numeric-looking values are Strings; Gson maps isFavorite
 * from the JSON key isAdult (its former name), so it is false after parsing a reply without it.
 */
public class VodItem {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("stream_display_name")
    public String streamDisplayName;
    @Expose
    @SerializedName("category_id")
    public String categoryId;
    @Expose
    @SerializedName("stream_icon")
    public String streamIcon;
    @Expose
    @SerializedName("backdrop")
    public String backdrop;
    @Expose
    @SerializedName("view_order")
    public String viewOrder;
    @Expose
    @SerializedName("rating")
    public String rating;
    @Expose
    @SerializedName("genre")
    public String genre;
    @Expose
    @SerializedName("cast")
    public String cast;
    @Expose
    @SerializedName("year")
    public String year;
    @Expose
    @SerializedName("stream_url")
    public String streamUrl;
    @Expose
    @SerializedName("plot")
    public String plot;
    @Expose
    @SerializedName("trailer")
    public String trailer;
    @SerializedName("isAdult")
    public boolean isFavorite;

    /**
     * The fourteen arguments map positionally to the fields in declared order.
     */
    public VodItem(String id, String streamDisplayName, String categoryId, String streamIcon, String backdrop, String viewOrder, String rating, String genre, String cast, String year, String streamUrl, String plot, String trailer, boolean isFavorite) {

        this.id = id;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.backdrop = backdrop;
        this.viewOrder = viewOrder;
        this.rating = rating;
        this.genre = genre;
        this.cast = cast;
        this.year = year;
        this.streamUrl = streamUrl;
        this.plot = plot;
        this.trailer = trailer;
        this.isFavorite = isFavorite;

    }

}
