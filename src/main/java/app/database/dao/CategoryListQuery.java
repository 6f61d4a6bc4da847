package app.database.dao;

import android.database.Cursor;

import app.database.model.Category;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every result row to a Category, in cursor order. No rows gives an empty list, not null.
 */
public class CategoryListQuery implements Callable {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CategoryListQuery(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is closed in the finally block even if reading a row throws.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "categoryType");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "categoryIcon");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "parentId");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "catOrder");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "catFor");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "isLocked");
            // Sized from the row count so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // All eight columns are read as strings, including catOrder and isLocked.
                // Arguments follow the order of the column lookups above.
                arrayList.add(new Category(query.getString(columnIndex), query.getString(columnIndex2), query.getString(columnIndex3), query.getString(columnIndex4), query.getString(columnIndex5), query.getString(columnIndex6), query.getString(columnIndex7), query.getString(columnIndex8)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Releases the pooled query
        this.query.release();
    }
}
