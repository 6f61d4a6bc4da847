package app.database.dao;

import app.database.model.SeriesItem;

import io.reactivex.Single;

import java.util.List;

/**
 * series_table: the cached series; favourites (favorite = 1) survive deleteAll.
 */
public interface SeriesDao {
    void insertAll(List<SeriesItem> series);

    /** Deletes every series that is not a favourite. */
    void deleteAll();

    /** Series of a category. */
    Single<List<SeriesItem>> getSeriesByCategory(String categoryId);

    /** The non-favourite series of a category (an empty list: nothing cached yet). */
    Single<List<SeriesItem>> getNonFavoritesByCategory(String categoryId);

    Single<List<SeriesItem>> getFavorites();

    /** Whether the series is a favourite. */
    Boolean isFavorite(String id);

    /** Sets the series' favourite flag (0 or 1). */
    void updateFavorite(int favorite, String id);
}
