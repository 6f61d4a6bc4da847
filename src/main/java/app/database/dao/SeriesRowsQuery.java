/*
 * Executes a bound series_table query through the owning SeriesDaoImpl's database and maps each
 * row, in cursor order, into a SeriesItem. Text columns are read as strings, a NULL viewOrder
 * becomes null, and favorite is turned into a boolean.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.model.SeriesItem;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SeriesRowsQuery implements Callable {
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SeriesRowsQuery(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery query) {
        this.dao = seriesDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is not copied and no cancellation signal is given; it is open only for the
        // length of this call.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each index is looked up by column name before the loop, so SELECT * ordering does
            // not matter. A missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            // The column is spelled catid, while the value it fills is catId.
            int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catid");
            int iconBigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconBig");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int viewOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewOrder");
            int trailerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trailer");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            // Pre-sized from the row count. A query that matches nothing returns an empty list,
            // not null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                String icon = cursor.getString(iconIndex);
                String catId = cursor.getString(catIdIndex);
                String iconBig = cursor.getString(iconBigIndex);
                String backdrop = cursor.getString(backdropIndex);
                String genre = cursor.getString(genreIndex);
                String plot = cursor.getString(plotIndex);
                String cast = cursor.getString(castIndex);
                String rating = cursor.getString(ratingIndex);
                String director = cursor.getString(directorIndex);
                String releaseDate = cursor.getString(releaseDateIndex);
                String lastModified = cursor.getString(lastModifiedIndex);
                // NULL must be checked first, because getInt returns 0 for a NULL column and would
                // turn an unset order into 0.
                Integer viewOrder = cursor.isNull(viewOrderIndex) ? null : Integer.valueOf(cursor.getInt(viewOrderIndex));
                // The insert adapter fills this column from youtubeTrailer.
                String trailer = cursor.getString(trailerIndex);
                boolean favorite = false;
                // Any nonzero value counts as favourite, so 2 reads as true here even though
                // getFavorites, which tests favorite = 1, would exclude that row.
                if (cursor.getInt(favoriteIndex) != 0) {
                    favorite = true;
                }
                // Arguments follow the INSERT column order. Adding a column means a lookup above
                // and an argument here in the same place.
                result.add(new SeriesItem(id, title, icon, catId, iconBig, backdrop, genre, plot, cast, rating, director, releaseDate, lastModified, viewOrder, trailer, favorite));
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a row fails to map.
            cursor.close();
        }
    }

    /**
     * The pooled query goes back to the pool only when this callable is garbage collected, so call
     * may be repeated until then.
     */
    @Override
    public void finalize() {
        // Releases the pooled query
        this.query.release();
    }
}
