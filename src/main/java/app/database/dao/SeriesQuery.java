package app.database.dao;

import android.database.Cursor;

import app.database.model.SeriesItem;

import c.a.a.a.a.m;
import d.t.k_2;
import d.t.r.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every result row to a SeriesItem. No rows gives an empty list, not null.
 */
public class SeriesQuery implements Callable {
    public final SeriesDaoImpl dao;
    public final k_2 query;

    public SeriesQuery(SeriesDaoImpl seriesDaoImpl, k_2 query) {
        this.dao = seriesDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is closed in the finally block even if reading a row throws.
        Cursor query = b_2.a(this.dao.database, this.query, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the query's column
            // order does not matter.
            int columnIndex = m.A(query, "id");
            int columnIndex2 = m.A(query, "title");
            int columnIndex3 = m.A(query, "icon");
            int columnIndex4 = m.A(query, "catid");
            int columnIndex5 = m.A(query, "iconBig");
            int columnIndex6 = m.A(query, "backdrop");
            int columnIndex7 = m.A(query, "genre");
            int columnIndex8 = m.A(query, "plot");
            int columnIndex9 = m.A(query, "cast");
            int columnIndex10 = m.A(query, "rating");
            int columnIndex11 = m.A(query, "director");
            int columnIndex12 = m.A(query, "releaseDate");
            int columnIndex13 = m.A(query, "lastModified");
            int columnIndex14 = m.A(query, "viewOrder");
            int columnIndex15 = m.A(query, "trailer");
            int columnIndex16 = m.A(query, "favorite");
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
        this.query.L();
    }
}
