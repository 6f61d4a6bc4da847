package app.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Movie list row. viewOrder and the other numeric-looking values are Strings; isAdult has no JSON
 * mapping, so it defaults to false after Gson parsing.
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
    public boolean isAdult;

    /**
     * The fourteen arguments map positionally to the fields in declared order; the parameter name
     * mName fills streamDisplayName.
     */
    public VodItem(String mId, String mName, String mCategoryId, String mStreamIcon, String mBackdrop, String mViewOrder, String mRating, String mGenre, String mCast, String mYear, String mStreamUrl, String mPlot, String mTrailer, boolean mIsAdult) {

        this.id = mId;
        this.streamDisplayName = mName;
        this.categoryId = mCategoryId;
        this.streamIcon = mStreamIcon;
        this.backdrop = mBackdrop;
        this.viewOrder = mViewOrder;
        this.rating = mRating;
        this.genre = mGenre;
        this.cast = mCast;
        this.year = mYear;
        this.streamUrl = mStreamUrl;
        this.plot = mPlot;
        this.trailer = mTrailer;
        this.isAdult = mIsAdult;

    }

}
