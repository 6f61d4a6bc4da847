/*
 * Declares the local cache operations for live channels, movies, series, categories, per-item
 * settings and playback positions: category, genre, year and rating filtered lists, favourite and
 * watched lists, flag lookups keyed by an item id plus an int origin, bulk inserts and favourite
 * updates. Reads of lists come back as Observable or Single streams, while writes return nothing.
 */
package app.data.dao;

import app.database.model.ItemSettings;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.VideoPosition;
import app.database.model.SeriesItem;
import app.database.model.VodItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Cache access; methods returning Observable or Single produce asynchronous results, and the Boolean lookups
 * return their result directly to the caller.
 */
public interface CacheDao {
    void clearCache();

    /**
     * Returns a primitive int, so the position is available as soon as the call returns instead of
     * through a stream.
     */
    int getVideoPosition(String itemId);

    Observable<List<VodItem>> getFavoriteMovies();

    Observable<List<Channel>> getMostWatchedChannels();

    Observable<List<Category>> getCategoryItems(String categoryType, String categoryFor);

    Observable<List<SeriesItem>> getSeriesByCategory(String categoryId);

    Observable<List<VodItem>> getMoviesByGenre(String genre, String categoryId);

    Observable<List<VodItem>> getMoviesByCategory(String categoryId);

    Observable<List<VodItem>> getMoviesByYear(String year, String categoryId);

    /**
     * hasItem, isItemLocked, isItemFavorite and observeItem all take the same id and origin pair,
     * so one id can have separate entries for different origin values.
     */
    Boolean hasItem(String itemId, int origin);

    Boolean isSeriesFavorite(String seriesId);

    Observable<Boolean> isSeriesCategoryUncached(String categoryId);

    Boolean isItemLocked(String itemId, int origin);

    Boolean isMovieFavorite(String movieId);

    Boolean isItemFavorite(String itemId, int origin);

    Observable<List<SeriesItem>> getFavoriteSeries();

    /**
     * Returns the top-level list for a type and target, while observeSubCategories narrows the
     * same lookup by parentId.
     */
    Single<List<Category>> observeMainCategories(String categoryType, String categoryFor);

    Single<List<Channel>> searchChannels(String name);

    Observable<Boolean> isMovieCategoryUncached(String categoryId);

    Single<ItemSettings> observeItem(String itemId, int origin);

    Single<List<Category>> observeSubCategories(String categoryType, String parentId, String categoryFor);

    Observable<List<Channel>> getFavoriteChannels();

    Observable<List<Channel>> getRecentlyWatchedChannels();

    /**
     * Updating and inserting settings are separate calls, so a caller must know whether an entry
     * for the item already exists and choose between them.
     */
    void updateItemSettings(ItemSettings entry);

    void saveVideoPosition(VideoPosition position);

    void insertItemSettings(ItemSettings entry);

    void insertMovies(List<VodItem> movies);

    void insertSeries(List<SeriesItem> series);

    void insertChannels(List<Channel> channels);

    void insertAllChannels(List<Channel> channels);

    void insertVideoPositions(List<Category> categories);

    /** Sets the series' favourite flag (0 or 1). */
    void updateSeriesFavorite(int isFavorite, String seriesId);

    /** Sets the movie's favourite flag (0 or 1). */
    void updateMovieFavorite(int isFavorite, String movieId);

    Observable<List<VodItem>> getMoviesByRating(String rating, String categoryId);

    Observable<List<Channel>> getChannelsByCategory(String catId);
}
