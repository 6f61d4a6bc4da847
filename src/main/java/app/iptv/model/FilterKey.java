/*
 * Eleven filter keys numbered 1 to 11 in order, so each value is one more than its ordinal().
 */
package app.iptv.model;

public enum FilterKey {
    CONTENT_MOVIES_CATEGORY(1),
    CONTENT_GENRE(2),
    CONTENT_RATING(3),
    CONTENT_YEAR(4),
    CONTENT_SERIES_CATEGORY(5),
    CONTENT_FAVORITE(6),
    CONTENT_MOVIES(7),
    CONTENT_SERIES(8),
    CONTENT_LIVE(9),
    CONTENT_SEARCH(10),
    CONTENT_TREND(11);

    public final int value;

    private FilterKey(int type) {
        this.value = type;
    }
}
