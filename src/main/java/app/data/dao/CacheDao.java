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

    int getVideoPosition(String itemId);

    Observable<List<VodItem>> getAllChannels();

    Observable<List<Channel>> getAllSettings();

    Observable<List<Category>> getCategoryItems(String item, String query);

    Observable<List<SeriesItem>> getCategoryOptions(String id);

    Observable<List<VodItem>> getChannelsByCategory(String option, String action);

    Observable<List<VodItem>> getChannelsByParent(String item);

    Observable<List<VodItem>> getFavoriteChannels(String parentId, String query);

    /**
     * Returns a boxed Boolean, so callers that unbox it must handle a null result.
     */
    Boolean hasItem(String itemId, int origin);

    Boolean isSeriesFavorite(String seriesId);

    Observable<Boolean> isFavoriteSaved(String key);

    Boolean isItemLocked(String itemId, int origin);

    Boolean isMovieFavorite(String movieId);

    Boolean isItemFavorite(String itemId, int origin);

    Observable<List<SeriesItem>> getAllMovies();

    Single<List<Category>> observeCategoryItems(String id, String name);

    Single<List<Channel>> observeSettings(String key);

    Observable<Boolean> observeFavorite(String action);

    Single<ItemSettings> observeItem(String id, int action);

    Single<List<Category>> observeMovies(String item, String value, String key);

    Observable<List<Channel>> observeAllSettings();

    Observable<List<Channel>> getAllCategories();

    void updateItemSettings(ItemSettings entry);

    void saveStreamInfo(VideoPosition position);

    void insertItemSettings(ItemSettings entry);

    void insertMovies(List<VodItem> movies);

    void insertSeries(List<SeriesItem> series);

    void insertChannels(List<Channel> channels);

    void insertSettings(List<Channel> channels);

    /**
     * Despite its name this method takes Category items; it must agree with the DAO implementation
     * that writes them.
     */
    void insertVideoPositions(List<Category> categories);

    /** Sets the series' favourite flag (0 or 1). */
    void updateSeriesFavorite(int isFavorite, String seriesId);

    /** Sets the movie's favourite flag (0 or 1). */
    void updateMovieFavorite(int isFavorite, String movieId);

    Observable<List<VodItem>> searchChannels(String searchText, String action);

    Observable<List<Channel>> getSettingsById(String action);
}
