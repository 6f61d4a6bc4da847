package app.database.dao;

import android.database.Cursor;

import app.database.model.SeriesItem;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every result row to a SeriesItem. No rows gives an empty list, not null.
 */
public class SeriesRowsQuery implements Callable {
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SeriesRowsQuery(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery query) {
        this.dao = seriesDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is closed in the finally block even if reading a row throws.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the query's column
            // order does not matter.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "catid");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "iconBig");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "genre");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "rating");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "director");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "viewOrder");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "trailer");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            // Sized from the row count so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.getString(columnIndex3);
                String string4 = query.getString(columnIndex4);
                String string5 = query.getString(columnIndex5);
                String string6 = query.getString(columnIndex6);
                String string7 = query.getString(columnIndex7);
                String string8 = query.getString(columnIndex8);
                String string9 = query.getString(columnIndex9);
                String string10 = query.getString(columnIndex10);
                String string11 = query.getString(columnIndex11);
                String string12 = query.getString(columnIndex12);
                String string13 = query.getString(columnIndex13);
                // isNull is checked first so a NULL viewOrder stays null instead of becoming a
                // number.
                Integer valueOf2 = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                String string14 = query.getString(columnIndex15);
                boolean z = false;
                // Any nonzero favorite counts as true, e.g. 1 gives true and 0 gives false.
                if (query.getInt(columnIndex16) != 0) {
                    z = true;
                }
                // Arguments follow the order of the column lookups above.
                arrayList.add(new SeriesItem(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf2, string14, z));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Releases the pooled query
        this.query.release();
    }
}
