/*
 * Implements ChannelDao on Room. Writes run in a transaction on the calling thread, while reads
 * build a bound RoomSQLiteQuery and wrap a ChannelRowsQuery in a Single or Observable that
 * executes it on subscription. Every read starts from CHANNELS, whose first parameter is the
 * channel origin. The most-watched and recent reads extend it with WATCHED, whose second parameter
 * is the most-watched origin, and cap the rows with a third parameter. Each read acquires a fresh
 * statement, and the count given to acquire must equal the number of placeholders in the composed
 * SQL.
 */
package app.database.dao;

import app.database.model.Channel;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import app.iptv.model.ChannelType;

import io.reactivex.Observable;
import io.reactivex.Single;


import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelDaoImpl implements ChannelDao {
    /**
     * The leading space lets this be appended straight after a WHERE clause or after CHANNELS
     * itself.
     */
    public static final String ORDER = " ORDER BY viewOrder";
    /**
     * The channel columns, with isFavorite and isLocked from the channel's own row in
     * item_settings_table (0 when it has none); that row's origin is the first parameter.
     */
    public static final String CHANNELS = "SELECT channel_table.id AS id, streamDisplayName, categoryId, catId, streamIcon, viewOrder, tvArchive, streamUrl, IFNULL(own.isFavorite, 0) AS isFavorite, IFNULL(own.isLocked, 0) AS isLocked FROM channel_table LEFT JOIN item_settings_table AS own ON own.id = (SELECT id FROM item_settings_table WHERE itemId = CAST(channel_table.id AS TEXT) AND origin = ? ORDER BY id LIMIT 1)";
    /** Channels with their count of most-watched marks and the id of the latest mark. */
    public static final String WATCHED = CHANNELS + " JOIN (SELECT itemId, COUNT(*) AS watchCount, MAX(id) AS lastWatch FROM item_settings_table WHERE origin = ? GROUP BY itemId) AS watched ON CAST(channel_table.id AS TEXT) = watched.itemId";
    /**
     * Caps both the most-watched and the recently watched lists at 50 rows, bound as the third
     * parameter.
     */
    public static final int WATCHED_LIMIT = 50;

    /**
     * Shared with the ChannelRowsQuery instances, which run their queries against this database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Channel> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public ChannelDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds each Channel to the ten placeholders in column order. Because of OR REPLACE,
        // inserting a channel that conflicts on a key replaces the stored row instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<Channel>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                return "INSERT OR REPLACE INTO `channel_table` (`id`,`streamDisplayName`,`categoryId`,`catId`,`streamIcon`,`viewOrder`,`tvArchive`,`streamUrl`,`isFavorite`,`isLocked`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                // Boxed fields that are null are bound as SQL NULL. The two flags at positions 9
                // and 10 are bound directly as numbers.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.longValue());
                }
                if (value.streamDisplayName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.streamDisplayName);
                }
                if (value.categoryId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.categoryId.longValue());
                }
                if (value.catId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.catId);
                }
                if (value.streamIcon == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.streamIcon);
                }
                if (value.viewOrder == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.viewOrder.longValue());
                }
                if (value.tvArchive == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.tvArchive);
                }
                if (value.streamUrl == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.streamUrl);
                }
                stmt.bindLong(9, value.isFavorite);
                stmt.bindLong(10, value.isLocked);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE from channel_table";
            }
        };
    }

    @Override
    public void insertAll(List<Channel> channels) {
        // assertNotMainThread throws when called on the main thread. The transaction makes the
        // batch all-or-nothing: if any row throws, endTransaction runs without
        // setTransactionSuccessful and every row is rolled back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(channels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        // The shared statement is acquired before the transaction begins and released in finally
        // after endTransaction, so it goes back to Room even when the delete throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public Single<List<Channel>> getChannelsByCategory(String catId) {
        // Two placeholders are bound: the channel origin for the settings join, then the category
        // id. A null catId binds NULL, and catId = NULL matches no row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(CHANNELS + " WHERE catId = ?" + ORDER, 2);
        statement.bindLong(1, ChannelType.CHANNEL.value);
        bindText(statement, 2, catId);
        return single(statement);
    }

    @Override
    public Single<List<Channel>> searchChannels(String name) {
        // The name is wrapped in % on both sides. For example, "news" becomes %news% and matches
        // "World News HD", because SQLite's LIKE ignores ASCII case. A % or _ inside name still
        // acts as a wildcard, and a null name matches nothing.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(CHANNELS + " WHERE streamDisplayName LIKE '%' || ? || '%'" + ORDER, 2);
        statement.bindLong(1, ChannelType.CHANNEL.value);
        bindText(statement, 2, name);
        return single(statement);
    }

    @Override
    public Single<List<Channel>> getFavoriteChannels() {
        // A channel without its own settings row has own.isFavorite NULL, which fails = 1, so only
        // channels whose own settings row is flagged 1 are returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(CHANNELS + " WHERE own.isFavorite = 1" + ORDER, 1);
        statement.bindLong(1, ChannelType.CHANNEL.value);
        return single(statement);
    }

    @Override
    public Single<List<Channel>> getMostWatchedChannels() {
        // The inner join from WATCHED keeps only channels with at least one most-watched mark.
        // Equal counts fall back to the larger latest mark id: with A at 3 marks (last 10), B at 3
        // (last 12) and C at 5, the order is C, B, A.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(WATCHED + " ORDER BY watched.watchCount DESC, watched.lastWatch DESC LIMIT ?", 3);
        statement.bindLong(1, ChannelType.CHANNEL.value);
        statement.bindLong(2, ChannelType.MOST_WATCHED.value);
        statement.bindLong(3, WATCHED_LIMIT);
        return single(statement);
    }

    @Override
    public Observable<List<Channel>> observeRecentlyWatchedChannels() {
        // The same three parameters as getMostWatchedChannels are bound, but the order is by
        // newest mark id alone, so the number of marks plays no part.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(WATCHED + " ORDER BY watched.lastWatch DESC LIMIT ?", 3);
        statement.bindLong(1, ChannelType.CHANNEL.value);
        statement.bindLong(2, ChannelType.MOST_WATCHED.value);
        statement.bindLong(3, WATCHED_LIMIT);
        // fromCallable emits the list once per subscription and then completes, so a change to the
        // tables is not pushed to an existing subscriber.
        return Observable.wrap(Observable.fromCallable((Callable<List<Channel>>) new ChannelRowsQuery(this, statement)));
    }

    /**
     * Turns a null value into SQL NULL instead of passing it to bindString.
     */
    public static void bindText(RoomSQLiteQuery statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** The rows are read when the result is subscribed. */
    public Single<List<Channel>> single(RoomSQLiteQuery statement) {
        // Each subscription calls the same ChannelRowsQuery again on the subscribing thread.
        // Room's query path rejects the main thread, so a background scheduler is needed.
        return Single.wrap(Single.fromCallable((Callable<List<Channel>>) new ChannelRowsQuery(this, statement)));
    }
}
