// Name of served library Room 2.2.5: d.t.r.c_2 = androidx.room.util.TableInfo (static a(db, name) = read),
// c_2.a = TableInfo.Column. Stand-ins that wrap the real classes (whose equals compares exact classes)
// and hand equals/hashCode/toString on to them.
package d.t.r;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class c_2 {
    public final TableInfo info;

    public c_2(TableInfo info) {
        this.info = info;
    }

    public c_2(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> real = new HashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Object column = e.getValue();
            real.put((String) e.getKey(), column instanceof a ? ((a) column).column : (TableInfo.Column) column);
        }
        this.info = new TableInfo(name, real, foreignKeys, indices);
    }

    /** TableInfo.read */
    public static c_2 a(d.v.a.b_2 db, String tableName) {
        return new c_2(TableInfo.read(db.b, tableName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && info.equals(((c_2) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static class a {
        public final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
