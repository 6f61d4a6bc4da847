// Name of served library Room 2.2.5: d.t.k_2 = androidx.room.RoomSQLiteQuery (field b = the SQL, L() = release()).
// The real class has no public constructor, so this stand-in wraps an acquired query and hands every call on.
package d.t;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class k_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;
    public final String b;

    public k_2(RoomSQLiteQuery query) {
        this.query = query;
        this.b = query.getSql();
    }

    /** release */
    public void L() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
