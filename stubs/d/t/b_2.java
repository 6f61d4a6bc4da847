// Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, not served): thrown when a query
// that must return one row returns none.
package d.t;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
