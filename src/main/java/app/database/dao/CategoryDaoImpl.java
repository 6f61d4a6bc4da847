/*
 * Implements CategoryDao over Room. Writes go through a shared insert adapter or a pooled delete
 * statement, each inside one transaction. Every read builds a single SELECT on category_table from
 * SELECT_BY_TYPE, optional parentId and catFor filters, and ORDER, then hands it to query. query
 * binds the values in order and returns a Single that touches the database only when subscribed,
 * so calling an observe method does no work by itself. Writes must run off the main thread.
 */
package app.database.dao;

import app.database.model.Category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;


import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDaoImpl implements CategoryDao {
    /** The id of the family's "My List" category, whose sub-categories are Top Watched and Favorite. */
    public static final String MY_LIST_ID = "1";
    /** parentId of a main category. */
    public static final String MAIN_PARENT_ID = "0";
    /**
     * Every read starts with this text, so categoryType is always the first bound parameter and
     * each later filter adds its own ? after it.
     */
    public static final String SELECT_BY_TYPE = "SELECT * FROM category_table WHERE categoryType = ?";
    /**
     * The text column is cast so orders compare as numbers: "2" and "10" sort as 2 then 10, where
     * text order would put "10" first. A catOrder with no leading digits casts to 0 and sorts with
     * the zeros.
     */
    public static final String ORDER = " ORDER BY CAST(catOrder AS INTEGER)";

    public final RoomDatabase database;
    /**
     * Built once and reused by every addList call; its bind fills the eight placeholders in the
     * column order of its INSERT.
     */
    public final EntityInsertionAdapter<Category> insertionAdapter;
    /**
     * Pooled statement for deleteAllCategories; each acquire must be matched by a release so the
     * statement can be shared.
     */
    public final SharedSQLiteStatement clearStatement;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public String createQuery() {
                // With OR REPLACE, an incoming row that conflicts with a stored one replaces it
                // instead of failing the batch, so re-adding a list refreshes existing categories.
                return "INSERT OR REPLACE INTO `category_table` (`categoryId`,`categoryType`,`categoryName`,`categoryIcon`,`parentId`,`catOrder`,`catFor`,`isLocked`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                Category value = (Category) item;
                // Each nullable field is bound as SQL NULL instead of being passed to bindString.
                // Placeholder numbers follow the column list above, so a new column has to be
                // added in both places.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.categoryType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.categoryType);
                }
                if (value.categoryName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.categoryName);
                }
                if (value.categoryIcon == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.categoryIcon);
                }
                if (value.parentId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.parentId);
                }
                if (value.catOrder == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.catOrder);
                }
                if (value.catFor == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.catFor);
                }
                // The locked field is stored as text in the isLocked column.
                if (value.locked == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.locked);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE from category_table";
            }
        };
    }

    @Override
    public void addList(List<Category> categories) {
        // Room throws here when called on the main thread.
        database.assertNotMainThread();
        // The whole list goes in one transaction. If any insert throws, endTransaction runs
        // without the success mark, so none of the list is kept. An empty list commits an empty
        // transaction.
        database.beginTransaction();
        try {
            insertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllCategories() {
        database.assertNotMainThread();
        // Acquired before the transaction and released in finally, so the pooled statement goes
        // back to the pool even when the delete fails.
        SupportSQLiteStatement statement = clearStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override
    public Single<List<Category>> observeAllCategories(String categoryType) {
        return query(SELECT_BY_TYPE + ORDER, categoryType);
    }

    @Override
    public Single<List<Category>> observeCategories(String categoryType, String catFor) {
        return query(SELECT_BY_TYPE + " AND catFor = ?" + ORDER, categoryType, catFor);
    }

    @Override
    public Single<List<Category>> observeAllMainCategories(String categoryType) {
        // Main categories are the children of MAIN_PARENT_ID, so this is the same SQL that
        // observeAllSubCategories builds for parentId "0".
        return query(SELECT_BY_TYPE + " AND parentId = ?" + ORDER, categoryType, MAIN_PARENT_ID);
    }

    @Override
    public Single<List<Category>> observeMainCategories(String categoryType, String catFor) {
        return query(SELECT_BY_TYPE + " AND parentId = ? AND catFor = ?" + ORDER, categoryType, MAIN_PARENT_ID, catFor);
    }

    @Override
    public Single<List<Category>> observeMyListCategories(String categoryType) {
        // The parentId is fixed to "1" and catFor is not filtered, so rows of every level are
        // returned.
        return observeAllSubCategories(categoryType, MY_LIST_ID);
    }

    @Override
    public Single<List<Category>> observeAllSubCategories(String categoryType, String parentId) {
        return query(SELECT_BY_TYPE + " AND parentId = ?" + ORDER, categoryType, parentId);
    }

    @Override
    public Single<List<Category>> observeSubCategories(String categoryType, String parentId, String catFor) {
        return query(SELECT_BY_TYPE + " AND parentId = ? AND catFor = ?" + ORDER, categoryType, parentId, catFor);
    }

    /**
     * Binds the values as text parameters; the rows are read when the result is subscribed.
     */
    public Single<List<Category>> query(String sql, String... args) {
        // The pooled query is sized from the argument count, so the number of ? in sql must equal
        // args.length.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // A null value is bound as NULL. Since "column = NULL" never matches in SQL, a null
            // categoryType, parentId or catFor gives an empty list rather than all rows.
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else {
                // SQLite parameters are 1-based, hence i + 1.
                statement.bindString(i + 1, args[i]);
            }
        }
        // fromCallable runs the callable once per subscription, so subscribing twice runs the
        // query twice.
        return Single.wrap(Single.fromCallable((Callable<List<Category>>) new CategorySelectQuery(this, statement)));
    }
}
