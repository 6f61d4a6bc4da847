/*
 * Stores and reads per-item settings rows keyed by an item id and an origin number. Two adapters
 * turn an ItemSettings into bound SQL, one for insert and one for update, and each runs inside its
 * own transaction off the main thread. The three Boolean lookups share exists(), which binds the
 * id and origin through statement() and reads one COUNT(*) on the caller's thread. observeItem
 * binds its statement the same way but reads only when the Single is subscribed.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import io.reactivex.Single;


import java.util.concurrent.Callable;

import app.database.model.ItemSettings;

/**
 * Writes ItemSettings objects to item_settings_table, each field to the column of its name.
 */
public final class ItemSettingsDaoImpl implements ItemSettingsDao {
    /**
     * Shared tail for every lookup. statement() fills its two placeholders in order, item id first
     * and origin second, so any clause appended after it must add no placeholders of its own.
     */
    public static final String WHERE_ITEM = " FROM item_settings_table WHERE itemId = ? AND origin = ?";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ItemSettings> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<ItemSettings> updateAdapter;

    public ItemSettingsDaoImpl(RoomDatabase __db) {
        this.database = __db;

        this.insertAdapter = new EntityInsertionAdapter<ItemSettings>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 gets a key
                // chosen by SQLite. OR REPLACE means a row that collides on a unique key is
                // deleted and replaced instead of failing.
                return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`itemId`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemSettings value) {
                // Index 1 is the value that nullif tests; indexes 2 to 5 follow the column list in
                // order.
                stmt.bindLong(1, value.id);

                if (value.itemId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.itemId);
                }

                // Flags are stored as 1 or 0, which is what the isLocked = 1 and isFavorite = 1
                // lookups test for.
                final int _tmp = value.isFavorite ? 1 : 0;
                stmt.bindLong(3, _tmp);

                final int _tmp_1 = value.isLocked ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                stmt.bindLong(5, value.origin);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ItemSettings>(__db) {
            @Override
            public String createQuery() {
                // The sixth placeholder picks the row by its id; when no row has that id, nothing
                // changes.
                return "UPDATE OR REPLACE `item_settings_table` SET `id` = ?,`itemId` = ?,`isFavorite` = ?,`isLocked` = ?,`origin` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemSettings value) {
                stmt.bindLong(1, value.id);

                if (value.itemId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.itemId);
                }

                final int _tmp = value.isFavorite ? 1 : 0;
                stmt.bindLong(3, _tmp);

                final int _tmp_1 = value.isLocked ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                stmt.bindLong(5, value.origin);
                // Same value as index 1, so the row keeps its key while the other columns are
                // overwritten.
                stmt.bindLong(6, value.id);
            }
        };
    }

    @Override
    public Boolean hasItem(String itemId, int origin) {
        return exists("SELECT COUNT(*)" + WHERE_ITEM, itemId, origin);
    }

    @Override
    public Boolean isLocked(String itemId, int origin) {
        return exists("SELECT COUNT(*)" + WHERE_ITEM + " AND isLocked = 1", itemId, origin);
    }

    @Override
    public Boolean isFavorite(String itemId, int origin) {
        return exists("SELECT COUNT(*)" + WHERE_ITEM + " AND isFavorite = 1", itemId, origin);
    }

    @Override
    public Single<ItemSettings> observeItem(String itemId, int origin) {
        // ORDER BY id LIMIT 1 picks the lowest id when several rows share an item and origin. The
        // statement is bound now but read only on subscription.
        RoomSQLiteQuery statement = statement("SELECT *" + WHERE_ITEM + " ORDER BY id LIMIT 1", itemId, origin);
        return Single.wrap(Single.fromCallable((Callable<ItemSettings>) new ItemSettingsQuery(this, statement)));
    }

    @Override
    public void update(ItemSettings entry) {
        // Throws when called on the main thread. If handle throws before setTransactionSuccessful,
        // endTransaction rolls the write back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.handle(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(ItemSettings entry) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static RoomSQLiteQuery statement(String sql, String itemId, int origin) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        // A null item id binds NULL, and itemId = NULL is never true in SQL, so every lookup for a
        // null id matches nothing and exists returns false.
        if (itemId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, itemId);
        }
        statement.bindLong(2, origin);
        return statement;
    }

    /** Runs a COUNT query on the caller's thread. */
    public Boolean exists(String sql, String itemId, int origin) {
        RoomSQLiteQuery statement = statement(sql, itemId, origin);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // COUNT(*) yields one row, and the moveToFirst check still guards an empty cursor.
            // With two matching rows the count is 2 and the result is true; with none it is 0 and
            // false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            // Hands the pooled query back for reuse, after the cursor that reads it is closed.
            statement.release();
        }
    }
}
