/*
 * Named VOD group with its filter key. The two-argument constructor leaves streams null, and
 * neither constructor sets series, which stays null until it is assigned through the public field.
 */
package app.vod.model;

import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.model.FilterKey;

import java.util.List;

public class Category {
    public String name;
    public List<VodItem> streams;
    public List<SeriesItem> series;
    public FilterKey filterKey;

    public Category(String name, FilterKey filterKey) {
        this.name = name;
        this.filterKey = filterKey;
    }

    public Category(String name, FilterKey filterKey, List<VodItem> streams) {
        this.name = name;
        this.filterKey = filterKey;
        this.streams = streams;
    }
}
