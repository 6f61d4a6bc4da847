package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.model.VodItem;

/**
 * Writes to movie_table through statements built once per database and shared by every caller.
 */
public final class MovieDaoImpl implements MovieDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VodItem> insertAdapter;
    public final SharedSQLiteStatement deleteFavoritesStatement;
    public final SharedSQLiteStatement updateFavoriteStatement;

    public MovieDaoImpl(RoomDatabase __db) {
        this.database = __db;

        insertAdapter = new EntityInsertionAdapter<VodItem>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips any row that breaks a key or unique constraint, so an existing
                // row keeps its old values, including its favorite flag.
                return "INSERT OR IGNORE INTO `movie_table` (`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`backdrop`,`viewOrder`,`rating`,`genre`,`cast`,`year`,`streamUrl`,`plot`,`trailer`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VodItem value) {
                // Parameter numbers follow the column list in the insert, from 1 to 14. A null
                // field is stored as NULL rather than an empty string.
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

                // The boolean is stored as 1 or 0. The readers treat any nonzero value as true.
                final int _tmp = value.favorite ? 1 : 0;
                statement.bindLong(14, _tmp);
            }
        };
        deleteFavoritesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Despite the field name, this deletes the rows whose favorite flag is 0 and keeps
                // the favorites.
                final String _query = "DELETE from movie_table where favorite==0";
                return _query;
            }
        };
        updateFavoriteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bind the flag first and the id second. Nothing in this class uses this
                // statement.
                final String _query = "Update movie_table SET favorite=? where id=?";
                return _query;
            }
        };
    }

    public void deleteNonFavorites() {
        // Fails fast when called on the main thread, because the delete blocks on the database.
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteFavoritesStatement.acquire();
        // The delete runs in its own transaction. If execution throws, it is rolled back because
        // setTransactionSuccessful is never reached.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The transaction ends before the shared statement is handed back. Both happen even
            // when the delete throws.
            database.endTransaction();
            deleteFavoritesStatement.release(_stmt);
        }
    }
}
