/*
 * Seventeen fetch modes, each carrying the exact string code kept in value.
 */
package app.iptv.model;

public enum FetchMode {

    MODE_ACTIVE("active"),
    MODE_CHANNELS("channels"),
    MODE_ALL_CAT("all_cat"),
    MODE_CAT_FROM_PACKAGES("cat_from_packages"),
    MODE_MOVIES_LIST("movies_list"),
    MODE_MOVIES_INFO("movies_info"),
    MODE_SERIES_LIST("series_list"),
    MODE_SERIES_INFO("series_info"),
    MODE_MOVIES_LATEST("movies_latest"),
    MODE_SERIES_LATEST("series_latest"),
    MODE_SEARCH_MOVIES("search_movies"),
    MODE_SEARCH_SERIES("search_series"),
    MODE_LATEST("latest"),
    MODE_CAT_ID("catid"),
    MODE_SEARCH("search"),
    MODE_OSD_READ("osd_read"),
    /**
     * This is the only camel-case code ("setValues"); the others are lowercase, mostly joined by
     * underscores, though MODE_CAT_ID's "catid" has none.
     */
    MODE_SET_VALUE("setValues");


    public final String value;

    private FetchMode(String type) {
        this.value = type;
    }

}
