/*
 * Runs a bound channel query and builds one Channel per row, setting its fields one by one from
 * the ten columns that CHANNELS selects. ChannelDaoImpl wraps an instance in a Single or an
 * Observable, so call() runs once for each subscription. The bound statement is kept between runs
 * and handed back to Room's pool in finalize when the object is garbage-collected.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.Channel;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChannelRowsQuery implements Callable {
    public final RoomSQLiteQuery _statement;
    public final ChannelDaoImpl dao;

    @Override
    public void finalize() {
        this._statement.release();
    }

    public ChannelRowsQuery(ChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this._statement;
        // The cursor is neither copied into memory nor cancellable. The finally block closes it
        // even when a lookup or a read throws.
        Cursor _cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Each column must be present under exactly this name, which is why CHANNELS aliases
            // id, isFavorite and isLocked. A missing column throws IllegalArgumentException before
            // any row is built.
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
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            List<Channel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Channel _item = new Channel();
                // isNull is checked first because getInt returns 0 for NULL, which would turn a
                // missing id into 0. categoryId and viewOrder follow the same rule.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                // Text columns need no check, because getString already returns null for NULL.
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
                // The flags are read without a null check, so a NULL becomes 0. CHANNELS already
                // maps a missing settings row to 0 through IFNULL.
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
