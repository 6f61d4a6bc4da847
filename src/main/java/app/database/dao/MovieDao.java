package app.database.dao;

import app.database.model.VodItem;

import io.reactivex.Single;

import java.util.List;

/**
 * movie_table: the cached movies; favourites (favorite = 1) survive deleteAll.
 */
public interface MovieDao {
    void insertAll(List<VodItem> movies);

    /** Deletes every movie that is not a favourite. */
    void deleteAll();

    /** Movies of a category whose genre contains the text. */
    Single<List<VodItem>> getMoviesByGenre(String genre, String categoryId);

    /** Movies of a category from one year. */
    Single<List<VodItem>> getMoviesByYear(String year, String categoryId);

    /** Movies of a category rated from rating up to rating + 1. */
    Single<List<VodItem>> getMoviesByRating(int rating, String categoryId);

    /** Movies of a category. */
    Single<List<VodItem>> getMoviesByCategory(String categoryId);

    /** The non-favourite movies of a category (an empty list: nothing cached yet). */
    Single<List<VodItem>> getNonFavoritesByCategory(String categoryId);

    /** Whether the movie is a favourite. */
    Boolean isFavorite(String id);

    Single<List<VodItem>> getFavorites();

    /** Sets the movie's favourite flag (0 or 1). */
    void updateFavorite(int favorite, String id);
}
