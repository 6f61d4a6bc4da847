/*
 * Holds a reply with only a message and an Integer status, null when absent.
 */
package app.iptv.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public Integer status;

}
