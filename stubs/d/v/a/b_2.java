// Name of served library sqlite 2.1.0: d.v.a.b_2 = androidx.sqlite.db.SupportSQLiteDatabase.
// Stand-in that wraps the real database (field b) for the obfuscated schema callback.
package d.v.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class b_2 {
    public final SupportSQLiteDatabase b;

    public b_2(SupportSQLiteDatabase db) {
        this.b = db;
    }
}
