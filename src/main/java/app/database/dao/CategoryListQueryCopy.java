/*
 * Runs a bound Room query and maps every row to a Category built from eight string columns, catFor
 * included, in the order the constructor takes them. The work happens only inside call(), so the
 * caller picks the thread. The bound statement is kept between runs and returned to Room's pool in
 * finalize when this object is garbage-collected, so call() may be run more than once before then.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.Category;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class CategoryListQueryCopy implements Callable {
    public final RoomSQLiteQuery _statement;
    public final CategoryDaoImpl dao;

    @Override
    public void finalize() {
        this._statement.release();
    }

    public CategoryListQueryCopy(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Object call() {
        java.util.List<app.database.model.Category> _result = null;
        // The cursor is read directly rather than copied, and it cannot be cancelled because no
        // cancellation signal is passed.
        Cursor _cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            int _cursorIndexOfCatOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "catOrder");
            // catFor must appear in the result here. A SELECT without it makes this lookup throw
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfCatFor = CursorUtil.getColumnIndexOrThrow(_cursor, "catFor");
            int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            _result = new java.util.ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow the constructor's order, with catFor seventh. Any NULL column
                // arrives as a null string, and nothing is converted or defaulted.
                Category _item = new Category(_cursor.getString(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfCategoryType), _cursor.getString(_cursorIndexOfCategoryName), _cursor.getString(_cursorIndexOfCategoryIcon), _cursor.getString(_cursorIndexOfParentId), _cursor.getString(_cursorIndexOfCatOrder), _cursor.getString(_cursorIndexOfCatFor), _cursor.getString(_cursorIndexOfIsLocked));
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs even when a lookup throws, so the cursor is never left open.
            _cursor.close();
        }
    }
}
