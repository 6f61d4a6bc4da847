// Name of served library sqlite-framework 2.1.0: d.v.a.f.a = FrameworkSQLiteDatabase, whose field b
// (mDelegate) runs the SQL. Stand-in that wraps the real database: b.execSQL(..) = db.execSQL(..).
package d.v.a.f;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a extends d.v.a.b_2 {
    public a(SupportSQLiteDatabase db) {
        super(db);
    }
}
