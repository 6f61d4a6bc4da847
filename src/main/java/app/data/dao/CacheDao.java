package app.data.dao;

import app.database.model.ArchiveEntry;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.ItemCount;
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

    int countChannels(String action);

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
    Boolean hasItem(String action, int parentId);

    Boolean isCategoryLocked(String action);

    e_2<Boolean> isFavoriteSaved(String key);

    Boolean isItemLocked(String action, int parentId);

    Boolean isMovieFavorite(String action);

    Boolean isSeriesFavorite(String id, int key);

    e_2<List<SeriesItem>> getAllMovies();

    k_2<List<Category>> observeCategoryItems(String id, String name);

    k_2<List<Channel>> observeSettings(String key);

    e_2<Boolean> observeFavorite(String action);

    k_2<ArchiveEntry> observeItem(String id, int action);

    k_2<List<Category>> observeMovies(String item, String value, String key);

    e_2<List<Channel>> observeAllSettings();

    e_2<List<Channel>> getAllCategories();

    void insertCategory(ArchiveEntry item);

    void saveStreamInfo(ItemCount data);

    void insertSeries(ArchiveEntry item);

    void insertMovies(List<VodItem> data);

    void insertSeries(List<SeriesItem> data);

    void insertChannels(List<Channel> data);

    void insertSettings(List<Channel> data);

    /**
     * Despite its name this method takes Category items; it must agree with the DAO implementation
     * that writes them.
     */
    void insertVideoPositions(List<Category> data);

    /**
     * Takes an int id plus a string action; check the implementation before assuming which table
     * is changed.
     */
    void updateFavorite(int parentId, String action);

    void updateLocked(int parentId, String action);

    e_2<List<VodItem>> searchChannels(String searchText, String action);

    e_2<List<Channel>> getSettingsById(String action);
}
