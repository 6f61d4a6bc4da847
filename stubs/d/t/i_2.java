// Name of served library Room 2.2.5: d.t.i_2 = androidx.room.RoomDatabase.
// Stand-in that extends the real class; the obfuscated members hand on to it.
package d.t;

import androidx.room.RoomDatabase;

public abstract class i_2 extends RoomDatabase {
    /** assertNotMainThread */
    public void b() {
        assertNotMainThread();
    }

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void i() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void e() {
        endTransaction();
    }
}
