package app.database.dao;

import android.database.Cursor;

import app.database.model.Category;

import c.a.a.a.a.m;
import d.t.k_2;
import d.t.r.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every result row to a Category, in cursor order. No rows gives an empty list, not null.
 */
public class CategoryItemsQuery implements Callable {
    public final CategoryDaoImpl dao;
    public final k_2 query;

    public CategoryItemsQuery(CategoryDaoImpl categoryDaoImpl, k_2 query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is closed in the finally block even if reading a row throws.
        Cursor query = b_2.a(this.dao.database, this.query, false, null);
        try {
            int columnIndex = m.A(query, "categoryId");
            int columnIndex2 = m.A(query, "categoryType");
            int columnIndex3 = m.A(query, "categoryName");
            int columnIndex4 = m.A(query, "categoryIcon");
            int columnIndex5 = m.A(query, "parentId");
            int columnIndex6 = m.A(query, "catOrder");
            int columnIndex7 = m.A(query, "catFor");
            int columnIndex8 = m.A(query, "isLocked");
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
        this.query.L();
    }
}
