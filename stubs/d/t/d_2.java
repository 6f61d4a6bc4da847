// Name of served library Room 2.2.5: d.t.d_2 = androidx.room.EntityInsertionAdapter.
// Stand-in that extends the real class: b() = createQuery(), d(stmt, item) = bind(stmt, item).
package d.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import d.v.a.f.f_2;

public abstract class d_2<T> extends EntityInsertionAdapter<T> {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(f_2 statement, T item);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T item) {
        d(new f_2(statement), item);
    }
}
