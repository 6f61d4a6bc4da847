// Name of served library Room 2.2.5: d.t.j_2 = androidx.room.RoomOpenHelper, j_2.a = RoomOpenHelper.Delegate
// (a(db) = createAllTables, b(db) = onValidateSchema), j_2.b_2 = RoomOpenHelper.ValidationResult.
// Stand-ins that extend the real classes and hand every call on.
package d.t;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class j_2 extends RoomOpenHelper {
    public j_2(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate, String identityHash) {
        super(configuration, delegate, identityHash);
    }

    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        public abstract void a(d.v.a.b_2 db);

        public abstract b_2 b(d.v.a.b_2 db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new d.v.a.f.a(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return b(new d.v.a.f.a(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
