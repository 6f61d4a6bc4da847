// Name of served library Room 2.2.5: d.t.o = androidx.room.SharedSQLiteStatement.
// Stand-in that extends the real class: b() = createQuery(), a() = acquire(), c(stmt) = release(stmt).
package d.t;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import d.v.a.f.f_2;

public abstract class o extends SharedSQLiteStatement {
    public o(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void c(f_2 statement) {
        release(statement.b);
    }
}
