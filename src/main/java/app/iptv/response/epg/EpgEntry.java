/*
 * Holds one guide entry that Gson parses from JSON; it is Serializable, so lists of it can be
 * written with Java serialization.
 */
package app.iptv.response.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgEntry implements Serializable {

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("epg_id")
    public String epgId;
    @Expose
    @SerializedName("lang")
    public String lang;
    @Expose
    @SerializedName("start")
    public String start;
    @Expose
    @SerializedName("end")
    public String end;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("channel_id")
    public String channelId;
    /**
     * Both timestamps are Strings, so comparing or sorting by time needs them parsed first.
     */
    @Expose
    @SerializedName("start_timestamp")
    public String startTimestamp;
    @Expose
    @SerializedName("stop_timestamp")
    public String stopTimestamp;

}
