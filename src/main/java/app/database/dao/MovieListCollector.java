/*
 * Turns a bound movie query into a list of VodItem objects each time call() runs. Column positions
 * are looked up by name once, and then each cursor row is read in the fixed order of the VodItem
 * constructor. The cursor is closed after every call. The query stays held until this object is
 * finalized, so one instance can be called again and reruns the same query.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.model.VodItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is a raw Callable, so call() returns Object and callers must cast the result to a list of
 * VodItem.
 */
public class MovieListCollector implements Callable {
    public final MovieDaoImpl movieDao;
    /**
     * Arrives already bound and is released only in finalize, never in call.
     */
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        // Runs on whatever thread invokes call(); nothing here checks for the main thread.
        Cursor _cursor = DBUtil.query(movieDao.database, query, false, null);
        List result;
        try {
            // Throws IllegalArgumentException when a column is absent, so the query must select
            // all fourteen columns, as SELECT * on movie_table does.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfStreamDisplayName =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
            int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
            int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
            int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
            int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            int _cursorSize = _cursor.getCount();
            // Sized to the row count so the list does not grow while it fills. No rows give an
            // empty list, not null.
            List<VodItem> _result = new ArrayList<>(_cursorSize);
            while (_cursor.moveToNext()) {
                String _item;
                // A NULL column reads as a null String and is passed on as such.
                _item = _cursor.getString(_cursorIndexOfId);
                String _item_1;
                _item_1 = _cursor.getString(_cursorIndexOfStreamDisplayName);
                String _item_2;
                _item_2 = _cursor.getString(_cursorIndexOfCategoryId);
                String _item_3;
                _item_3 = _cursor.getString(_cursorIndexOfStreamIcon);
                String _item_4;
                _item_4 = _cursor.getString(_cursorIndexOfBackdrop);
                String _item_5;
                _item_5 = _cursor.getString(_cursorIndexOfViewOrder);
                String _item_6;
                _item_6 = _cursor.getString(_cursorIndexOfRating);
                String _item_7;
                _item_7 = _cursor.getString(_cursorIndexOfGenre);
                String _item_8;
                _item_8 = _cursor.getString(_cursorIndexOfCast);
                String _item_9;
                _item_9 = _cursor.getString(_cursorIndexOfYear);
                String _item_10;
                _item_10 = _cursor.getString(_cursorIndexOfStreamUrl);
                String _item_11;
                _item_11 = _cursor.getString(_cursorIndexOfPlot);
                String _item_12;
                _item_12 = _cursor.getString(_cursorIndexOfTrailer);
                final boolean _item_13;
                // Any nonzero stored value becomes true, and 0 becomes false.
                final int _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _item_13 = _tmp != 0;
                VodItem _item_15;
                // Arguments follow the VodItem constructor's positional order, so any change to
                // that constructor must be mirrored here.
                _item_15 = new VodItem(_item, _item_1, _item_2, _item_3, _item_4, _item_5, _item_6,
                        _item_7, _item_8, _item_9, _item_10, _item_11, _item_12, _item_13);
                _result.add(_item_15);
            }
            result = _result;
        } finally {
            // Closed even when reading throws; the exception then propagates out of call().
            _cursor.close();
        }
        return result;
    }

    /**
     * Takes a query that is already bound, and from then on this object owns its release.
     */
    public MovieListCollector(MovieDaoImpl dao, RoomSQLiteQuery query) {
        this.movieDao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool only when the garbage collector reclaims this object.
        query.release();
    }

}
