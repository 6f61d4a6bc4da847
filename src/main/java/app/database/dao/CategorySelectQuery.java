/*
 * Executes a bound Room query and returns its rows as a list of Category objects, each made from
 * eight text columns that include catFor. Reading happens only in call(), on the calling thread.
 * The statement keeps its bindings between runs and is released to Room's pool in finalize, when
 * this object is collected.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.Category;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategorySelectQuery implements Callable {
    public final RoomSQLiteQuery _statement;
    public final CategoryDaoImpl dao;

    @Override
    public void finalize() {
        this._statement.release();
    }

    public CategorySelectQuery(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Object call() {
        // With no copy and no cancellation signal, the cursor is read in place and must be closed,
        // which the finally block does on every path.
        Cursor cursor = DBUtil.query(dao.database, this._statement, false, null);
        try {
            // A column missing from the result under this exact name makes getColumnIndexOrThrow
            // throw IllegalArgumentException, which closes the cursor and propagates to the
            // caller.
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow( cursor,  "categoryId");
            int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow( cursor,  "categoryType");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow( cursor,  "categoryName");
            int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow( cursor,  "categoryIcon");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow( cursor,  "parentId");
            int _cursorIndexOfCatOrder = CursorUtil.getColumnIndexOrThrow( cursor,  "catOrder");
            int _cursorIndexOfCatFor = CursorUtil.getColumnIndexOrThrow( cursor,  "catFor");
            int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow( cursor,  "isLocked");
            // The list is sized from the row count, so an empty result gives an empty list rather
            // than null.
            List<Category> _result = new ArrayList( cursor.getCount());
            while (cursor.moveToNext()) {
                // The eight values are passed in the constructor's order, with catFor seventh and
                // isLocked last. A NULL in any column becomes a null string.
                Category _item = new Category( cursor.getString(_cursorIndexOfCategoryId),  cursor.getString(_cursorIndexOfCategoryType),  cursor.getString(_cursorIndexOfCategoryName),  cursor.getString(_cursorIndexOfCategoryIcon),  cursor.getString(_cursorIndexOfParentId),  cursor.getString(_cursorIndexOfCatOrder),  cursor.getString(_cursorIndexOfCatFor),  cursor.getString(_cursorIndexOfIsLocked));
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
