/*
 * Five content kinds, each carrying an integer code from 1 to 5 in value.
 */
package app.iptv.model;

public enum ChannelType {
    CHANNEL(1),
    CATEGORY(2),
    MOVIE(3),
    SERIES(4),
    MOST_WATCHED(5);

    public final int value;

    private ChannelType(int type) {
        this.value = type;
    }
}
