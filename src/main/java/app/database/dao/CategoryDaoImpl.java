package app.database.dao;

import app.database.model.Category;

import d.t.d_2;
import d.t.i_2;
import d.t.o;
import d.v.a.f.f_2;

/**
 * Holds the category_table insert and the statement that empties the table.
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final i_2 database;
    public final d_2<Category> insertionAdapter;
    public final o clearStatement;

    public CategoryDaoImpl(i_2 database) {
        this.database = database;
        this.insertionAdapter = new d_2(database) {

            @Override
            public String b() {
                // OR REPLACE overwrites a conflicting existing row with the new values. Series
                // inserts, by contrast, ignore conflicts. All eight values are bound as text.
                return "INSERT OR REPLACE INTO `category_table` (`categoryId`,`categoryType`,`categoryName`,`categoryIcon`,`parentId`,`catOrder`,`catFor`,`isLocked`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Object item) {
                Category value = (Category) item;
                // A null field binds NULL, so every one of the eight positions is always set.
                if (value.categoryId == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, value.categoryId);
                }
                if (value.categoryType == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, value.categoryType);
                }
                if (value.categoryName == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.categoryName);
                }
                if (value.categoryIcon == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, value.categoryIcon);
                }
                if (value.parentId == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, value.parentId);
                }
                if (value.catOrder == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, value.catOrder);
                }
                if (value.catFor == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindString(7, value.catFor);
                }
                if (value.isLocked == null) {
                    statement.b.bindNull(8);
                } else {
                    statement.b.bindString(8, value.isLocked);
                }
            }
        };
        this.clearStatement = new o(database) {

            @Override
            public String b() {
                // No WHERE clause: every category row is removed.
                return "DELETE from category_table";
            }
        };
    }

}
