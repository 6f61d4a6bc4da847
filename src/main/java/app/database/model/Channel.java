package app.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Channel that can be passed through a Parcel. The read constructor must consume values in exactly
 * the order writeToParcel writes them.
 */
public class Channel implements Parcelable {

    public static final Creator<Channel> CREATOR = new Creator() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
    @Expose
    @SerializedName("stream_url")
    public String streamUrl;
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("stream_display_name")
    public String streamDisplayName;
    @Expose
    @SerializedName("category_id")
    public Integer categoryId;
    @Expose
    @SerializedName("catid")
    public String catId;
    @Expose
    @SerializedName("stream_icon")
    public String streamIcon;
    @Expose
    @SerializedName("view_order")
    public Integer viewOrder;
    @Expose
    @SerializedName("tv_archive")
    public String tvArchive;
    /**
     * The favourite and lock marks (1 or 0): the database, the live screen or a Parcel sets them.
     * Gson maps them from the JSON keys archiveDays and archiveOffset, the keys it read them under
     * before they were named for what they hold.
     */
    @SerializedName("archiveDays")
    public int isFavorite;
    @SerializedName("archiveOffset")
    public int isLocked;

    /**
     * Reads in the same order as writeToParcel: id, name, categoryId, catId, icon, viewOrder,
     * tvArchive, streamUrl, isFavorite, isLocked.
     */
    public Channel(Parcel in) {

        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.streamDisplayName = in.readString();
        this.categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.catId = in.readString();
        this.streamIcon = in.readString();
        this.viewOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tvArchive = in.readString();
        this.streamUrl = in.readString();
        this.isFavorite = in.readInt();
        this.isLocked = in.readInt();

    }

    public Channel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps the Integer fields id, categoryId and viewOrder, null included.
        dest.writeValue(this.id);
        dest.writeString(this.streamDisplayName);
        dest.writeValue(this.categoryId);
        dest.writeString(this.catId);
        dest.writeString(this.streamIcon);
        dest.writeValue(this.viewOrder);
        dest.writeString(this.tvArchive);
        dest.writeString(this.streamUrl);
        dest.writeInt(this.isFavorite);
        dest.writeInt(this.isLocked);
    }
}
