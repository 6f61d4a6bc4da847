// Stand-in for androidx.room.EmptyResultSetException (room-rxjava2 2.2.5, not served): thrown when a query
// that must return one row returns none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
