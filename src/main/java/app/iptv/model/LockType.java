/*
 * Two kinds of mark, FAVORITE and LOCK, that carry no data beyond the constants themselves.
 */
package app.iptv.model;

public enum LockType {
    FAVORITE,
    LOCK;

    private LockType() {

    }
}
