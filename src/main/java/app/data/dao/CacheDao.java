package app.data.dao;

import app.database.model.ItemSettings;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.VideoPosition;
import app.database.model.SeriesItem;
import app.database.model.VodItem;

import g.a.e_2;
import g.a.k_2;

import java.util.List;

/**
 * Cache access; methods returning e_2 or k_2 produce asynchronous results, and the Boolean lookups
 * return their result directly to the caller.
 */
public interface CacheDao {
    void clearCache();

    int getVideoPosition(String itemId);

    e_2<List<VodItem>> getAllChannels();

    e_2<List<Channel>> getAllSettings();

    e_2<List<Category>> getCategoryItems(String item, String query);

    e_2<List<SeriesItem>> getCategoryOptions(String id);

    e_2<List<VodItem>> getChannelsByCategory(String option, String action);

    e_2<List<VodItem>> getChannelsByParent(String item);

    e_2<List<VodItem>> getFavoriteChannels(String parentId, String query);

    /**
     * Returns a boxed Boolean, so callers that unbox it must handle a null result.
     */
    Boolean hasItem(String itemId, int origin);

    Boolean isSeriesFavorite(String seriesId);

    e_2<Boolean> isFavoriteSaved(String key);

    Boolean isItemLocked(String itemId, int origin);

    Boolean isMovieFavorite(String movieId);

    Boolean isItemFavorite(String itemId, int origin);

    e_2<List<SeriesItem>> getAllMovies();

    k_2<List<Category>> observeCategoryItems(String id, String name);

    k_2<List<Channel>> observeSettings(String key);

    e_2<Boolean> observeFavorite(String action);

    k_2<ItemSettings> observeItem(String id, int action);

    k_2<List<Category>> observeMovies(String item, String value, String key);

    e_2<List<Channel>> observeAllSettings();

    e_2<List<Channel>> getAllCategories();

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

    e_2<List<VodItem>> searchChannels(String searchText, String action);

    e_2<List<Channel>> getSettingsById(String action);
}
