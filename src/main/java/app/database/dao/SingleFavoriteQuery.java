package app.database.dao;

import android.database.Cursor;

import app.database.model.ArchiveEntry;

import c.a.a.a.a.m;
import d.t.k_2;
import d.t.r.b_2;

import java.util.concurrent.Callable;

/**
 * Reads one row into an ArchiveEntry and never returns null: an empty result ends in an exception
 * instead.
 */
public class SingleFavoriteQuery implements Callable {
    public final ItemSettingsDaoImpl dao;
    public final k_2 query;

    public SingleFavoriteQuery(ItemSettingsDaoImpl itemSettingsDaoImpl, k_2 query) {
        this.dao = itemSettingsDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor query = b_2.a(this.dao.database, this.query, false, null);
        try {
            int columnIndex = m.A(query, "id");
            int columnIndex2 = m.A(query, "itemId");
            int columnIndex3 = m.A(query, "isFavorite");
            int columnIndex4 = m.A(query, "isLocked");
            int columnIndex5 = m.A(query, "origin");
            // Only the first row is read, and any further rows are ignored. A nonzero isFavorite
            // or isLocked becomes true, so 0 is false and both 1 and 2 are true.
            ArchiveEntry archiveEntry = query.moveToFirst() ? new ArchiveEntry(query.getInt(columnIndex), query.getString(columnIndex2), query.getInt(columnIndex3) != 0, query.getInt(columnIndex4) != 0, query.getInt(columnIndex5)) : null;
            if (archiveEntry != null) {
                return archiveEntry;
            }
            // No row matched, so the caller gets an exception rather than null.
            throw new d.t.b_2("Query returned empty result set: " + this.query.b);
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Releases the pooled query
        this.query.L();
    }
}
