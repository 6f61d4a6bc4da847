package app.database.dao;

import app.database.model.VodItem;

import g.a.k_2;

import java.util.List;

/**
 * movie_table: the cached movies; favourites (favorite = 1) survive deleteAll.
 */
public interface MovieDao {
    void insertAll(List<VodItem> movies);

    /** Deletes every movie that is not a favourite. */
    void deleteAll();

    /** Movies of a category whose genre contains the text. */
    k_2<List<VodItem>> getChannelsByCategoryId(String genre, String categoryId);

    /** Movies of a category from one year. */
    k_2<List<VodItem>> getChannelsByCategoryYear(String year, String categoryId);

    /** Movies of a category rated from rating up to rating + 1. */
    k_2<List<VodItem>> getChannelByCategoryIdRatingRange(int rating, String categoryId);

    /** Movies of a category. */
    k_2<List<VodItem>> observeMainCategories(String categoryId);

    /** The non-favourite movies of a category (an empty list: nothing cached yet). */
    k_2<List<VodItem>> observeHasSavedList(String categoryId);

    /** Whether the movie is a favourite. */
    Boolean isFavorite(String id);

    k_2<List<VodItem>> observeAllFavorites();

    /** Sets the movie's favourite flag (0 or 1). */
    void updateFavorite(int favorite, String id);
}
