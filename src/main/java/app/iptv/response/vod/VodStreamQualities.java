/*
 * Maps the stream_url object of VodInfo. The keys begin with digits, so @SerializedName binds
 * them, and absent qualities stay null.
 */
package app.iptv.response.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VodStreamQualities {

    @Expose
    @SerializedName("480p")
    public String quality480p;
    @Expose
    @SerializedName("720p")
    public String quality720p;
    @Expose
    @SerializedName("1080p")
    public String quality1080p;
    @Expose
    @SerializedName("4k")
    public String quality4k;

}
