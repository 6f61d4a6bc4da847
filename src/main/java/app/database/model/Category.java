/*
 * Holds one category row as Gson reads it from JSON, each field tied to a snake_case key by
 * @SerializedName. Every value, ids and order included, is kept as a String.
 */
package app.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("category_type")
    public String categoryType;
    @Expose
    @SerializedName("category_name")
    public String categoryName;
    @Expose
    @SerializedName("category_icon")
    public String categoryIcon;
    @Expose
    @SerializedName("parent_id")
    public String parentId;
    /**
     * Kept as text, so sorting on catOrder compares characters rather than numbers: "10" comes
     * before "9".
     */
    @Expose
    @SerializedName("cat_order")
    public String catOrder;
    @Expose
    @SerializedName("cat_for")
    public String catFor;
    @Expose
    @SerializedName("isLocked")
    public String locked;

    /**
     * The arguments map to the fields in declared order.
     */
    public Category(String id, String categoryType, String categoryName, String categoryIcon, String parentId, String catOrder, String catFor, String locked) {

        this.id = id;
        this.categoryType = categoryType;
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
        this.parentId = parentId;
        this.catOrder = catOrder;
        this.catFor = catFor;
        this.locked = locked;

    }

}
