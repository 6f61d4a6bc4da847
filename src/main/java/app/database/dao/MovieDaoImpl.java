/*
 * Maintains movie_table: bulk inserts, removal of non-favorites, favorite flag updates, and
 * filtered reads by category, genre, year or rating. Writes run in a transaction and refuse the
 * main thread, and isFavorite counts on the caller's thread. The list reads bind a pooled
 * RoomSQLiteQuery and pass it to single(), whose Single reads the rows only when subscribed. Every
 * filtered read starts from SELECT_BY_CATEGORY, so categoryId always takes placeholder 1 and any
 * added filter takes the later ones.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.model.VodItem;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import io.reactivex.Single;


import java.util.List;
import java.util.concurrent.Callable;

public final class MovieDaoImpl implements MovieDao {
    /**
     * Ends with the first placeholder; readers append their further conditions starting with AND.
     */
    public static final String SELECT_BY_CATEGORY = "SELECT * FROM movie_table WHERE categoryId = ?";
    /**
     * viewOrder holds text, so the cast sorts by number: "2", "9", "10" instead of the text order
     * "10", "2", "9".
     */
    public static final String ORDER = " ORDER BY CAST(viewOrder AS INTEGER)";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<VodItem> insertAdapter;
    public final SharedSQLiteStatement deleteNonFavoritesStatement;
    public final SharedSQLiteStatement updateFavoriteStatement;

    public MovieDaoImpl(RoomDatabase __db) {
        this.database = __db;

        insertAdapter = new EntityInsertionAdapter<VodItem>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a uniqueness constraint, so an already stored
                // movie keeps its old values, its favorite flag included.
                return "INSERT OR IGNORE INTO `movie_table` (`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`backdrop`,`viewOrder`,`rating`,`genre`,`cast`,`year`,`streamUrl`,`plot`,`trailer`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VodItem value) {
                // Placeholders follow the column list, from id at 1 through trailer at 13, with
                // favorite last at 14.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.streamDisplayName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.streamDisplayName);
                }
                if (value.categoryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.categoryId);
                }
                if (value.streamIcon == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.streamIcon);
                }
                if (value.backdrop == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.backdrop);
                }
                if (value.viewOrder == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.viewOrder);
                }
                if (value.rating == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.rating);
                }
                if (value.genre == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.genre);
                }
                if (value.cast == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.cast);
                }
                if (value.year == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.year);
                }
                if (value.streamUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.streamUrl);
                }
                if (value.plot == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.plot);
                }
                if (value.trailer == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.trailer);
                }

                // Favorite is stored as 1 or 0 to match the favorite = 1 and favorite = 0 filters
                // below.
                final int _tmp = value.isFavorite ? 1 : 0;
                statement.bindLong(14, _tmp);
            }
        };
        // Compiled once and shared between calls; deleteAll acquires it and releases it each time.
        deleteNonFavoritesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes the rows whose favorite flag is 0 and keeps the favorites.
                final String _query = "DELETE from movie_table where favorite==0";
                return _query;
            }
        };
        updateFavoriteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bind the flag first and the id second.
                final String _query = "Update movie_table SET favorite=? where id=?";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // Despite its name, this keeps every favorite row and deletes only the rest. It throws
        // when called on the main thread.
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteNonFavoritesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returns the shared statement even when the delete throws, so the next caller can
            // acquire it.
            deleteNonFavoritesStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<VodItem> movies) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The whole list goes into one transaction, so if any insert throws, nothing from the
            // list is kept. Duplicates are dropped by OR IGNORE rather than reported.
            insertAdapter.insert(movies);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<VodItem>> getMoviesByGenre(String genre, String categoryId) {
        // The LIKE pattern wraps the genre in % so it matches anywhere in the text: genre "Drama"
        // finds "Action, Drama". A null genre makes the whole pattern NULL, and no row matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_BY_CATEGORY + " AND genre LIKE '%' || ? || '%'" + ORDER, 2);
        bindText(statement, 1, categoryId);
        bindText(statement, 2, genre);
        return single(statement);
    }

    @Override
    public Single<List<VodItem>> getMoviesByYear(String year, String categoryId) {
        // This is an exact text comparison, so "2010" does not match a stored "2010-05".
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_BY_CATEGORY + " AND year = ?" + ORDER, 2);
        bindText(statement, 1, categoryId);
        bindText(statement, 2, year);
        return single(statement);
    }

    @Override
    public Single<List<VodItem>> getMoviesByRating(int rating, String categoryId) {
        // Half-open range [rating, rating + 1): rating 7 matches stored "7", "7.5" and "7.99" but
        // not "8". For Integer.MAX_VALUE, rating + 1 wraps to a negative number and no row
        // matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_BY_CATEGORY + " AND CAST(rating AS REAL) >= ? AND CAST(rating AS REAL) < ?" + ORDER, 3);
        bindText(statement, 1, categoryId);
        statement.bindLong(2, rating);
        statement.bindLong(3, rating + 1);
        return single(statement);
    }

    @Override
    public Single<List<VodItem>> getMoviesByCategory(String categoryId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_BY_CATEGORY + ORDER, 1);
        bindText(statement, 1, categoryId);
        return single(statement);
    }

    @Override
    public Single<List<VodItem>> getNonFavoritesByCategory(String categoryId) {
        // There is no ORDER clause here, so rows come back in whatever order SQLite returns them.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_BY_CATEGORY + " AND favorite = 0", 1);
        bindText(statement, 1, categoryId);
        return single(statement);
    }

    @Override
    public Boolean isFavorite(String id) {
        // Reads the single COUNT row now, on the caller's thread. A count above 0 gives true, and
        // a null id matches nothing.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM movie_table WHERE id = ? AND favorite = 1", 1);
        bindText(statement, 1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Single<List<VodItem>> getFavorites() {
        // The query has no placeholders, hence the argument count of 0.
        return single(RoomSQLiteQuery.acquire("SELECT * FROM movie_table WHERE favorite = 1" + ORDER, 0));
    }

    @Override
    public void updateFavorite(int favorite, String id) {
        // Pass 1 or 0 as favorite. The filters test favorite = 1 and favorite = 0 exactly, so any
        // other value would put the movie in neither list.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = updateFavoriteStatement.acquire();
        // Binding happens before the transaction begins; the finally block still releases the
        // statement.
        statement.bindLong(1, favorite);
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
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
     * A null value becomes a bound NULL, which an = comparison never matches, so a null category
     * yields an empty list.
     */
    public static void bindText(RoomSQLiteQuery statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** The rows are read when the result is subscribed. */
    public Single<List<VodItem>> single(RoomSQLiteQuery statement) {
        // fromCallable runs the callable again on each subscription, passing the same bound
        // statement each time.
        return Single.wrap(Single.fromCallable((Callable<List<VodItem>>) new MovieRowsQuery(this, statement)));
    }
}
