/*
 * Saves and reads back one playback position per item id in video_position_table through Room.
 * addVideoStopTime writes a row through the insert adapter inside a transaction. getPosition runs
 * a one-argument query and returns the stored position, or 0 when nothing matches.
 */
package app.database.dao;

import app.database.model.VideoPosition;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

/**
 * Holds the insert adapter for video_position_table; each VideoPosition row is one item id and its position.
 */
public final class VideoPositionDaoImpl implements VideoPositionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VideoPosition> insertionAdapter;

    public VideoPositionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VideoPosition>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // INSERT OR REPLACE makes a row whose key conflicts with an existing row overwrite
                // that row rather than fail.
                return "INSERT OR REPLACE INTO `video_position_table` (`id`,`position`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, VideoPosition value) {
                // A null id binds SQL NULL rather than failing.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                // The position always binds as a number, since it is a primitive and has no null
                // case.
                stmt.bindLong(2, value.position);
            }
        };
    }

    @Override
    public void addVideoStopTime(VideoPosition position) {
        // Room throws here on the main thread, so callers must run this write on a background
        // thread.
        database.assertNotMainThread();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from insert rolls the write back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(position);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int getPosition(String id) {
        // The statement comes from Room's pool and is returned by release in the finally block,
        // after the cursor is closed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT position FROM video_position_table WHERE id = ?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // With no matching row the result is 0, and so is the result for a null id, because id
            // = NULL never matches in SQL.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
