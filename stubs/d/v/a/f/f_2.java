// Name of served library sqlite-framework 2.1.0: d.v.a.f.f_2 = FrameworkSQLiteStatement, whose field b
// (mDelegate) binds the values. Stand-in that wraps the real statement: b.bindX(..), l() = executeUpdateDelete().
package d.v.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f_2 {
    public final SupportSQLiteStatement b;

    public f_2(SupportSQLiteStatement statement) {
        this.b = statement;
    }

    public int l() {
        return b.executeUpdateDelete();
    }
}
