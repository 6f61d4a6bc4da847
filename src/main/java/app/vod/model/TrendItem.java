/*
 * Gson model for one trend entry: id, type, title, category id, icon and view order, all held as
 * Strings, including number-like ones such as view_order.
 */
package app.vod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendItem {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("catid")
    public String catId;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("view_order")
    public String viewOrder;
}
