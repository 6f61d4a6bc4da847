package app.vod.model;

import b.f.b.b0.a;
import b.f.b.b0.c_2;

/**
 * JSON model of a trending entry. Every field, view_order included, is kept as a String.
 */
public class TrendItem {
    @a
    @c_2("id")
    public String id;
    @a
    @c_2("type")
    public String type;
    @a
    @c_2("title")
    public String title;
    @a
    @c_2("catid")
    public String catId;
    @a
    @c_2("icon")
    public String icon;
    @a
    @c_2("view_order")
    public String viewOrder;
}
