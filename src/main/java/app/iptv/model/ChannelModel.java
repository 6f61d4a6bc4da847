/*
 * Two channel groupings, each carrying the string code "0" or "1" in value.
 */
package app.iptv.model;

public enum ChannelModel {
    TYPE_FAMILY("0"),
    TYPE_KIDS("1");

    public final String value;

    private ChannelModel(String value) {
        this.value = value;
    }
}
