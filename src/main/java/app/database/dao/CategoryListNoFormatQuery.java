/*
 * Runs a bound Room query against the dao's database and turns each result row into a Category,
 * passing null as the seventh constructor argument. No rows are read until call() runs, so whoever
 * invokes it decides the thread. The bound statement stays held between calls and goes back to
 * Room's statement pool in finalize, once the garbage collector reclaims this object.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.Category;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class CategoryListNoFormatQuery implements Callable {
    public final RoomSQLiteQuery _statement;
    public final CategoryDaoImpl dao;

    @Override
    public void finalize() {
        this._statement.release();
    }

    public CategoryListNoFormatQuery(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Object call() {
        java.util.List<app.database.model.Category> _result = null;
        // Passing false means the cursor is not copied into memory first, and null means the query
        // cannot be cancelled. The finally block closes the cursor on every path, including when a
        // column lookup throws.
        Cursor _cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks the named column, so
            // the SELECT behind this statement must yield all seven names.
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            int _cursorIndexOfCatOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "catOrder");
            int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            // The list is presized to the row count. A query with no rows returns an empty list,
            // never null, and a NULL column comes back from getString as a null string.
            _result = new java.util.ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // this query does not read the catFor column
                Category _item = new Category(_cursor.getString(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfCategoryType), _cursor.getString(_cursorIndexOfCategoryName), _cursor.getString(_cursorIndexOfCategoryIcon), _cursor.getString(_cursorIndexOfParentId), _cursor.getString(_cursorIndexOfCatOrder), null, _cursor.getString(_cursorIndexOfIsLocked));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
