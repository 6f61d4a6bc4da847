/*
 * Holds the login reply that Gson parses from JSON: status and message, server and account
 * details, API addresses, update details and activation counts. Each field is bound to its JSON
 * key by @SerializedName, and a key missing from the reply leaves the field at its Java default.
 */
package app.iptv.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    @Expose
    @SerializedName("apk_page")
    public String apkPage;
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("server_name")
    public String serverName;
    @Expose
    @SerializedName("apk_ver_code")
    public String apkVersionCode;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("osd_msg")
    public String osdMessage;
    @Expose
    @SerializedName("osd_msg_global")
    public String osdMessageGlobal;
    @Expose
    @SerializedName("expire")
    public String expire;
    @Expose
    @SerializedName("user_agent")
    public String userAgent;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("host")
    public String host;
    @Expose
    @SerializedName("player_api")
    public String playerApi;
    @Expose
    @SerializedName("epg_api")
    public String epgApi;
    @Expose
    @SerializedName("code_id")
    public String codeId;
    /**
     * A primitive int, so a reply without force_update reads as 0, while Integer fields such as
     * status and actLimit read as null.
     */
    @Expose
    @SerializedName("force_update")
    public int forceUpdate;
    @Expose
    @SerializedName("update_url")
    public String updateUrl;
    /**
     * Stays null when the key is absent; Gson sets a new list only when the reply carries the
     * array.
     */
    @Expose
    @SerializedName("allowed_output_formats")
    public List<String> allowedOutputFormats = null;
    @Expose
    @SerializedName("update_ch")
    public String updateChannel;
    @Expose
    @SerializedName("act_limit")
    public Integer actLimit;
    @Expose
    @SerializedName("act_count")
    public Integer actCount;
    @Expose
    @SerializedName("admin_act_count")
    public Integer adminActCount;
    @Expose
    @SerializedName("timezone")
    public String timezone;
    @Expose
    @SerializedName("token")
    public String token;
    /**
     * Held as a String, unlike the Integer activation counts above.
     */
    @Expose
    @SerializedName("max_connections")
    public String maxConnections;

}
