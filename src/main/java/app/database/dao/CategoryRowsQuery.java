/*
 * Executes a bound query through the owning CategoryDaoImpl's database and builds one Category per
 * row, keeping cursor order and reading every column as text.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.Category;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CategoryRowsQuery implements Callable {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CategoryRowsQuery(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is not copied and no cancellation signal is given; it is open only while call
        // runs.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Every index is resolved by column name up front, so SELECT * ordering is irrelevant.
            // A missing column throws IllegalArgumentException.
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryType");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int categoryIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIcon");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            int catOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catOrder");
            int catForIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catFor");
            int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            // Pre-sized from the row count. When no rows match, the method returns an empty list,
            // not null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new Category(cursor.getString(categoryIdIndex), cursor.getString(categoryTypeIndex), cursor.getString(categoryNameIndex), cursor.getString(categoryIconIndex), cursor.getString(parentIdIndex), cursor.getString(catOrderIndex), cursor.getString(catForIndex), cursor.getString(isLockedIndex)));
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a row fails to map.
            cursor.close();
        }
    }

    /**
     * The pooled query is returned only at garbage collection, so call can run again with the same
     * bindings while this object lives.
     */
    @Override
    public void finalize() {
        // Releases the pooled query
        this.query.release();
    }
}
