/*
 * Executes a bound query on the dao's database and maps each row to a Channel, filling its ten
 * fields from columns of the same names. Nothing is read until call() runs, and call() can run
 * again on the same bound statement. The statement returns to Room's pool only in finalize, when
 * this object is garbage-collected.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.Channel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class ChannelRowsQueryB implements Callable {
    public final RoomSQLiteQuery _statement;
    public final ChannelDaoImpl dao;

    @Override
    public void finalize() {
        this._statement.release();
    }

    public ChannelRowsQueryB(ChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Object call() {
        java.util.List<app.database.model.Channel> _result = null;
        // No copy and no cancellation signal are used, so the cursor is read in place, and the
        // finally block is what closes it.
        Cursor _cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            // A result missing any of these ten names makes the lookup throw
            // IllegalArgumentException, so the SELECT must alias its columns to match.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
            int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
            int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            // Sized from the row count. A query that matches nothing returns an empty list.
            _result = new java.util.ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Channel _item = new Channel();
                // The null test comes before getInt, since getInt maps NULL to 0 and would make a
                // null id look like 0. The same applies to categoryId and viewOrder.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                _item.streamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _item.categoryId = null;
                } else {
                    _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                }
                _item.catId = _cursor.getString(_cursorIndexOfCatId);
                _item.streamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                if (_cursor.isNull(_cursorIndexOfViewOrder)) {
                    _item.viewOrder = null;
                } else {
                    _item.viewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
                }
                _item.tvArchive = _cursor.getString(_cursorIndexOfTvArchive);
                _item.streamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                // Both flags use plain getInt, so a NULL flag reads as 0 rather than null.
                _item.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
                _item.isLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
