/*
 * Executes a prepared movie query and maps every row to a VodItem when call() runs. It first
 * resolves each column's position by name, then walks the cursor and hands the fourteen values to
 * the VodItem constructor in its parameter order. Each call closes its own cursor, while the query
 * itself is kept until finalize, so repeated calls rerun the same bound query.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.model.VodItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A raw Callable: call() returns Object, and the caller casts it to a list of VodItem.
 */
public class MovieListLoader implements Callable {
    public final MovieDaoImpl movieDao;
    /**
     * Bound by whoever builds this object and released only in finalize.
     */
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        // Runs on the thread that calls call(); this class does no thread check of its own.
        Cursor cursor = DBUtil.query(movieDao.database, query, false, null);
        List result;
        try {
            // An absent column makes this throw IllegalArgumentException, so the query must select
            // all fourteen movie_table columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int streamDisplayNameIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "streamDisplayName");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int viewOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewOrder");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int trailerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trailer");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            // Capacity equals the row count; zero rows yield an empty list rather than null.
            List<VodItem> vodItemArrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String latestId;
                // A NULL column comes back as a null String and is stored as null.
                latestId = cursor.getString(idIndex);
                String streamDisplayName;
                streamDisplayName = cursor.getString(streamDisplayNameIndex);
                String categoryId;
                categoryId = cursor.getString(categoryIdIndex);
                String streamIcon;
                streamIcon = cursor.getString(streamIconIndex);
                String backdrop;
                backdrop = cursor.getString(backdropIndex);
                String viewOrder;
                viewOrder = cursor.getString(viewOrderIndex);
                String rating;
                rating = cursor.getString(ratingIndex);
                String genre;
                genre = cursor.getString(genreIndex);
                String cast;
                cast = cursor.getString(castIndex);
                String year;
                year = cursor.getString(yearIndex);
                String streamUrl;
                streamUrl = cursor.getString(streamUrlIndex);
                String plot;
                plot = cursor.getString(plotIndex);
                String trailer;
                trailer = cursor.getString(trailerIndex);
                final boolean isFavorite;
                // Nonzero values map to true and 0 to false, so stored 1 reads as a favorite.
                final int tmp = cursor.getInt(favoriteIndex);
                isFavorite = tmp != 0;
                // Values are passed by position, so this call must follow the VodItem
                // constructor's parameter order.
                VodItem vodItem = new VodItem(latestId, streamDisplayName, categoryId, streamIcon,
                        backdrop, viewOrder, rating, genre, cast, year, streamUrl, plot, trailer, isFavorite);
                vodItemArrayList.add(vodItem);
            }
            result = vodItemArrayList;
        } finally {
            // The cursor is closed even if the loop throws, and the exception then leaves call().
            cursor.close();
        }
        return result;
    }

    /**
     * Receives a query that is already bound; releasing it becomes this object's job.
     */
    public MovieListLoader(MovieDaoImpl dao, RoomSQLiteQuery query) {
        this.movieDao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Releases the query to Room's pool when the garbage collector reclaims this object.
        query.release();
    }
}
