/*
 * Implements SeriesDao over Room for series_table so that favourites survive refreshes. deleteAll
 * removes only rows whose favorite is 0, and insertAll skips rows that conflict with stored ones,
 * so a favourite's stored row comes through a delete-then-insert refresh unchanged. The list reads
 * share query, which binds text parameters and defers the SELECT until subscription. isFavorite is
 * the one read that runs immediately and returns a plain value. Writes run in transactions and
 * must be off the main thread.
 */
package app.database.dao;

import app.database.model.SeriesItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import io.reactivex.Single;


import java.util.List;
import java.util.concurrent.Callable;

public final class SeriesDaoImpl implements SeriesDao {
    /**
     * catid is the column that holds SeriesItem.catId, and every category read filters on it as
     * its first parameter.
     */
    public static final String SELECT_BY_CATEGORY = "SELECT * FROM series_table WHERE catid = ?";
    /**
     * viewOrder is stored as an integer, so this sorts numerically. Rows with a NULL viewOrder
     * come first, because SQLite sorts NULL lowest in ascending order.
     */
    public static final String ORDER = " ORDER BY viewOrder";

    public final RoomDatabase database;
    /**
     * Shared insert statement; its bind fills the sixteen placeholders in the column order of its
     * INSERT.
     */
    public final EntityInsertionAdapter<SeriesItem> insertionAdapter;
    /**
     * Pooled statement behind deleteAll; each acquire is paired with a release in finally.
     */
    public final SharedSQLiteStatement deleteNonFavoritesStatement;
    /**
     * Pooled statement behind updateFavorite; the flag is bound first and the id second.
     */
    public final SharedSQLiteStatement updateFavoriteStatement;

    public SeriesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public String createQuery() {
                // With OR IGNORE, an incoming series that conflicts with a stored row is dropped.
                // The stored row keeps its favorite flag and its old details, so fresh data lands
                // only for rows that deleteAll has cleared.
                return "INSERT OR IGNORE INTO `series_table` (`id`,`title`,`icon`,`catid`,`iconBig`,`backdrop`,`genre`,`plot`,`cast`,`rating`,`director`,`releaseDate`,`lastModified`,`viewOrder`,`trailer`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                SeriesItem value = (SeriesItem) item;
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                if (value.icon == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.icon);
                }
                if (value.catId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.catId);
                }
                if (value.iconBig == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.iconBig);
                }
                if (value.backdrop == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.backdrop);
                }
                if (value.genre == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.genre);
                }
                if (value.plot == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.plot);
                }
                if (value.cast == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.cast);
                }
                if (value.rating == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.rating);
                }
                if (value.director == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.director);
                }
                if (value.releaseDate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.releaseDate);
                }
                if (value.lastModified == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.lastModified);
                }
                // viewOrder is the only numeric field. It is bound with bindLong and left NULL
                // when absent, so an unset order is stored as NULL, not 0.
                if (value.viewOrder == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.viewOrder.intValue());
                }
                // The youtubeTrailer field is written to the trailer column.
                if (value.youtubeTrailer == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.youtubeTrailer);
                }
                // The boolean is stored as 1 or 0, the values that the favorite filters in this
                // class compare against.
                statement.bindLong(16, value.isFavorite ? 1 : 0);
            }
        };
        this.deleteNonFavoritesStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Only rows with favorite exactly 0 are removed; a row holding any other value
                // stays.
                return "DELETE from series_table where favorite==0";
            }
        };
        this.updateFavoriteStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "Update series_table SET favorite=? where id=?";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back to the pool even when the delete throws.
        SupportSQLiteStatement statement = this.deleteNonFavoritesStatement.acquire();
        // If the delete throws, endTransaction runs without the success mark and the deletion is
        // rolled back.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteNonFavoritesStatement.release(statement);
        }
    }

    @Override
    public void insertAll(List<SeriesItem> series) {
        database.assertNotMainThread();
        // All rows go in one transaction, so a failure keeps none of them. Rows that conflict are
        // skipped rather than failing the batch.
        database.beginTransaction();
        try {
            insertionAdapter.insert(series);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<SeriesItem>> getSeriesByCategory(String categoryId) {
        return query(SELECT_BY_CATEGORY + ORDER, categoryId);
    }

    @Override
    public Single<List<SeriesItem>> getNonFavoritesByCategory(String categoryId) {
        // There is no ORDER here, so row order is whatever SQLite returns. An empty list means the
        // category has no non-favourite rows stored.
        return query(SELECT_BY_CATEGORY + " AND favorite = 0", categoryId);
    }

    @Override
    public Single<List<SeriesItem>> getFavorites() {
        // Takes no arguments, so query acquires a statement with zero parameters.
        return query("SELECT * FROM series_table WHERE favorite = 1" + ORDER);
    }

    @Override
    public Boolean isFavorite(String id) {
        // COUNT(*) always yields exactly one row, so the answer depends only on whether that count
        // is nonzero.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM series_table WHERE id = ? AND favorite = 1", 1);
        // A null id is bound as NULL. "id = NULL" never matches, so the count is 0 and the result
        // is false.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Room's check that this blocking read is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // An unknown id gives false rather than an exception, and the Boolean returned here is
            // never null.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            // This query is not handed to a callable, so it goes back to the pool right after the
            // read.
            statement.release();
        }
    }

    @Override
    public void updateFavorite(int favorite, String id) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = updateFavoriteStatement.acquire();
        // The int is stored as given. Only 1 makes the row show up in getFavorites and isFavorite,
        // and only 0 lets deleteAll remove it.
        statement.bindLong(1, favorite);
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        // An unknown id updates no rows and the transaction still commits.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateFavoriteStatement.release(statement);
        }
    }

    /**
     * Binds the values as text parameters; the rows are read when the result is subscribed.
     */
    public Single<List<SeriesItem>> query(String sql, String... args) {
        // The pooled query is sized from the argument count, so the number of ? in sql must equal
        // args.length.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // A null argument is bound as NULL, which matches no row, so for example
            // getSeriesByCategory(null) returns an empty list.
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, args[i]);
            }
        }
        // fromCallable runs SeriesListQuery once per subscription, so each subscriber triggers its
        // own read.
        return Single.wrap(Single.fromCallable((Callable<List<SeriesItem>>) new SeriesListQuery(this, statement)));
    }
}
