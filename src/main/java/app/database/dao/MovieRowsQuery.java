/*
 * Executes a bound movie query and turns each row into a VodItem, passing thirteen text columns
 * and a favourite flag to its constructor in a fixed order. call() does all the reading, so the
 * caller's thread does the database work. The bound statement stays held between runs until
 * finalize hands it back to Room's pool on garbage collection.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.VodItem;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MovieRowsQuery implements Callable {
    public final RoomSQLiteQuery _statement;
    public final MovieDaoImpl dao;

    @Override
    public void finalize() {
        this._statement.release();
    }

    public MovieRowsQuery(MovieDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Object call() {
        List<VodItem> _result = null;
        // No copy is made and no cancellation signal is passed, so the cursor is read in place and
        // closed in finally even when a lookup throws.
        Cursor _cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            // The result must contain all fourteen names, including cast and favorite. Any missing
            // name throws IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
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
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            // An empty result leaves this presized list empty, and it is returned as such.
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Every column except favorite is read as a string, so rating, year and viewOrder
                // arrive as their text and NULLs arrive as null. favorite becomes true for any
                // non-zero value: 1 or 2 gives true, while 0 or NULL gives false.
                VodItem _item = new VodItem(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfStreamDisplayName), _cursor.getString(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfStreamIcon), _cursor.getString(_cursorIndexOfBackdrop), _cursor.getString(_cursorIndexOfViewOrder), _cursor.getString(_cursorIndexOfRating), _cursor.getString(_cursorIndexOfGenre), _cursor.getString(_cursorIndexOfCast), _cursor.getString(_cursorIndexOfYear), _cursor.getString(_cursorIndexOfStreamUrl), _cursor.getString(_cursorIndexOfPlot), _cursor.getString(_cursorIndexOfTrailer), _cursor.getInt(_cursorIndexOfFavorite) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
