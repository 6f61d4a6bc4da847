/*
 * Three content kinds, each carrying a lowercase string code in the value field.
 */
package app.iptv.model;

public enum ContentType {
    TYPE_MOVIE("movie"),
    TYPE_LIVE("live"),
    TYPE_SERIES("series");

    public final String value;

    private ContentType(String type) {
        this.value = type;
    }
}
