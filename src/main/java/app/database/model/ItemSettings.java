package app.database.model;

/**
 * One item_settings_table row: an item's favourite and lock flags, or a most-watched mark, for one
 * origin (ChannelType value).
 */
public class ItemSettings {

    public int id;
    public String itemId;
    /**
     * isFavorite and isLocked are separate flags, so one row can carry both.
     */
    public boolean isFavorite;
    public boolean isLocked;
    public int origin;

    /**
     * Sets every field, including id, as when mapping a stored row.
     */
    public ItemSettings(int id, String itemId, boolean isFavorite, boolean isLocked, int origin) {
        this.id = id;
        this.itemId = itemId;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    /**
     * This constructor leaves id at its default 0, so id cannot tell apart entries built this way.
     */
    public ItemSettings(String itemId, boolean isFavorite, boolean isLocked, int origin) {
        this.itemId = itemId;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

}
