package app.data.dao;

import app.database.model.ArchiveEntry;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.ItemCount;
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

    int countChannels(String action);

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
    Boolean hasItem(String action, int parentId);

    Boolean isCategoryLocked(String action);

    Observable<Boolean> isFavoriteSaved(String key);

    Boolean isItemLocked(String action, int parentId);

    Boolean isMovieFavorite(String action);

    Boolean isSeriesFavorite(String id, int key);

    Observable<List<SeriesItem>> getAllMovies();

    Single<List<Category>> observeCategoryItems(String id, String name);

    Single<List<Channel>> observeSettings(String key);

    Observable<Boolean> observeFavorite(String action);

    Single<ArchiveEntry> observeItem(String id, int action);

    Single<List<Category>> observeMovies(String item, String value, String key);

    Observable<List<Channel>> observeAllSettings();

    Observable<List<Channel>> getAllCategories();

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

    Observable<List<VodItem>> searchChannels(String searchText, String action);

    Observable<List<Channel>> getSettingsById(String action);
}
