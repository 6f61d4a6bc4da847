/*
 * Executes a bound query through the owning ItemSettingsDaoImpl's database and maps its first row
 * into an ItemSettings, turning the two flag columns into booleans.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.ItemSettings;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads one row into an ItemSettings and never returns null: an empty result ends in an exception
 * instead.
 */
public class ItemSettingsQuery implements Callable {
    public final ItemSettingsDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ItemSettingsQuery(ItemSettingsDaoImpl itemSettingsDaoImpl, RoomSQLiteQuery query) {
        this.dao = itemSettingsDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is not copied and no cancellation signal is passed; it is closed in finally
        // on every path.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are found by name, so column order does not matter. A missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            // Only the first row is read and any further rows are ignored. isFavorite and isLocked
            // are true for any nonzero value, so a stored 2 reads as true.
            ItemSettings itemSettings = cursor.moveToFirst() ? new ItemSettings(cursor.getInt(idIndex), cursor.getString(itemIdIndex), cursor.getInt(isFavoriteIndex) != 0, cursor.getInt(isLockedIndex) != 0, cursor.getInt(originIndex)) : null;
            if (itemSettings != null) {
                return itemSettings;
            }
            // The message carries the SQL text, so an empty lookup can be traced back to its
            // query.
            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released when this callable is garbage collected, not after call returns.
     */
    @Override
    public void finalize() {
        // Releases the pooled query
        this.query.release();
    }
}
