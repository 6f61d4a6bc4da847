package app.database.dao;

import app.database.model.ItemSettings;

import io.reactivex.Single;

/**
 * item_settings_table: favourite and lock flags and most-watched marks per item and origin
 * (ChannelType value).
 */
public interface ItemSettingsDao {
    /** Whether any row exists for the item. */
    Boolean hasItem(String itemId, int origin);

    Boolean isLocked(String itemId, int origin);

    /** Whether the item is a favourite. */
    Boolean isFavorite(String itemId, int origin);

    /** The item's row; fails with EmptyResultSetException when there is none. */
    Single<ItemSettings> observeItem(String itemId, int origin);

    /** Updates an existing row. */
    void update(ItemSettings entry);

    /** Inserts a new row. */
    void insert(ItemSettings entry);
}
