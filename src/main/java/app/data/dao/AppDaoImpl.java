package app.data.dao;

import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.ItemSettings;
import app.database.model.VodItem;
import app.database.model.SeriesItem;
import app.database.model.VideoPosition;
import app.iptv.model.ChannelModel;

import com.britetro.snaplive.data.local.db.AppDatabase;

import g.a.e_2;
import g.a.h_2;
import g.a.k_2;
import g.a.s.e.b.a;

import java.util.List;

/**
 * Routes each CacheDao call to one of the AppDatabase DAOs; names on the two sides often differ,
 * so the DAO method called is the one that decides behaviour.
 */
public class AppDaoImpl implements CacheDao {

    public final AppDatabase database;

    public AppDaoImpl(AppDatabase database) {
        this.database = database;
    }

    @Override
    public void saveStreamInfo(VideoPosition streamInfo) {
        database.getSettingsDao().addVideoStopTime(streamInfo);
    }

    @Override
    public void insertMovies(List<VodItem> channels) {
        // Replaces the cached movies: the non-favourite rows are deleted before the new list is
        // inserted, and favourites already stored are kept.
        database.getFavoriteDao().deleteAll();
        database.getFavoriteDao().insertAll(channels);
    }

    @Override
    public int getVideoPosition(String itemId) {
        return database.getSettingsDao().getPosition(itemId);
    }

    @Override
    public Boolean hasItem(String id, int origin) {
        return database.getUserDao().hasItem(id,origin);
    }

    @Override
    public Boolean isItemLocked(String channelId, int origin) {
        return database.getUserDao().isLocked(channelId,origin);
    }

    @Override
    public e_2<Boolean> observeFavorite(String categoryId) {
        k_2<List<VodItem>> movies = database.getFavoriteDao().observeHasSavedList(categoryId);
        // emits true when the category has no non-favorite movies
        g.a.r.e_2<List<VodItem>, h_2<Boolean>> mapper = list -> e_2.e(list.isEmpty());
        // Rejects a null mapper with "mapper is null" before the stream is built.
        g.a.s.b.b_2.a(mapper, "mapper is null");
        // Each emitted list is turned into a one-value source holding whether that list is empty.
        return new a<>(movies, mapper);
    }

    @Override
    public e_2<List<Category>> getCategoryItems(String category, String categoryFor) {
        // The family type reads main items by category alone; every other type also filters by
        // categoryFor. A null categoryFor throws here.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value))
            return database.getCategoryDao().observeMainItems(category).g();

        else
            return  database.getCategoryDao().observeItems(category, categoryFor).g();
    }

    @Override
    public void insertSettings(List<Channel> setting) {
        database.getEpgDao().insertAll(setting);
    }

    @Override
    public void insertChannels(List<Channel> channels) {
        insertSettings(channels);
    }

    @Override
    public k_2<List<Category>> observeCategoryItems(String category, String categoryFor) {
        // Same family split as getCategoryItems, but this returns the parent/main category stream
        // instead of converting it.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value)) {
            return database.getCategoryDao().observeMainParentCategories(category);

        } else
            return database.getCategoryDao().observeMainCategories(category, categoryFor);
    }

    @Override
    public e_2<List<VodItem>> getChannelsByCategory(String ch, String newText) {
        return database.getFavoriteDao().getChannelsByCategoryId(ch, newText).g();
    }

    @Override
    public void clearCache() {
        database.getCategoryDao().deleteAllCategories();
        database.getEpgDao().deleteAll();
        database.getHistoryDao().deleteAll();
        database.getFavoriteDao().deleteAll();

    }

    @Override
    public e_2<List<VodItem>> getFavoriteChannels(String s, String toString) {
        return database.getFavoriteDao().getChannelsByCategoryYear(s, toString).g();
    }

    @Override
    public e_2<List<SeriesItem>> getCategoryOptions(String id) {
        return database.getHistoryDao().observeOptionCategories(id).g();
    }

    @Override
    public e_2<List<VodItem>> getChannelsByParent(String id) {
        return database.getFavoriteDao().observeMainCategories(id).g();
    }

    @Override
    public e_2<Boolean> isFavoriteSaved(String id) {
        k_2<List<SeriesItem>> series = database.getHistoryDao().observeHasSavedList(id);
        // emits true when the category has no non-favorite series
        g.a.r.e_2<List<SeriesItem>, h_2<Boolean>> mapper = list -> e_2.e(list.isEmpty());
        g.a.s.b.b_2.a(mapper, "mapper is null");
        return new a<>(series, mapper);
    }

    @Override
    public e_2<List<Channel>> getAllSettings() {
        return database.getEpgDao().getMostWatchedChannels().g();
    }

    @Override
    public void updateItemSettings(ItemSettings entry) {
        database.getUserDao().update(entry);
    }

    @Override
    public e_2<List<Channel>> getAllCategories() {
        return database.getEpgDao().observeMostWatchedChannels();
    }

    @Override
    public e_2<List<Channel>> getSettingsById(String id) {
        return database.getEpgDao().getSettingsById(id).g();
    }

    @Override
    public k_2<ItemSettings> observeItem(String id, int origin) {
        return database.getUserDao().observeItem(id, origin);
    }

    @Override
    public e_2<List<VodItem>> searchChannels(String s, String readableChannelId) {
        // The first argument must be a decimal integer string; anything else, including null,
        // throws NumberFormatException before any query runs.
        return database.getFavoriteDao().getChannelByCategoryIdRatingRange(Integer.parseInt(s), readableChannelId).g();
    }

    @Override
    public void updateSeriesFavorite(int isFavorite, String itemId) {
        database.getHistoryDao().updateFavorite(isFavorite, itemId);
    }

    @Override
    public e_2<List<Channel>> observeAllSettings() {
        return database.getEpgDao().observeAllSettings().g();
    }

    @Override
    public void insertSeries(List<SeriesItem> list) {
        database.getHistoryDao().deleteAll();
        database.getHistoryDao().insertAll(list);

    }

    @Override
    public void updateMovieFavorite(int isFavorite, String itemId) {
        database.getFavoriteDao().updateFavorite(isFavorite, itemId);
    }

    @Override
    public Boolean isSeriesFavorite(String seriesId) {
        return database.getHistoryDao().isFavorite(seriesId);
    }

    @Override
    public Boolean isMovieFavorite(String movieId) {
        return database.getFavoriteDao().isFavorite(movieId);
    }

    @Override
    public k_2<List<Category>> observeMovies(String category, String catid, String categoryFor) {
        // Family categories with catid "1" load the parent list; other family ids load their
        // subcategories; non-family types filter by catid and categoryFor together.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value)) {
           if (catid.equals("1")) {
               return database.getCategoryDao().observeFamilyParentCategories(category);
           }
           else {
               return database.getCategoryDao().observeFamilySubCategories(category, catid);
           }
        } else
            return database.getCategoryDao().observeOtherSubCategories(category, catid, categoryFor);
    }

    @Override
    public Boolean isItemFavorite(String itemId, int origin) {
        return database.getUserDao().isFavorite(itemId,origin);
    }

    @Override
    public e_2<List<SeriesItem>> getAllMovies() {
        return database.getHistoryDao().observeAllFavorites().g();
    }

    @Override
    public void insertItemSettings(ItemSettings entry) {
        database.getUserDao().insert(entry);
    }

    @Override
    public void insertVideoPositions(List<Category> adapterItems) {
        database.getCategoryDao().addList(adapterItems);
    }

    @Override
    public k_2<List<Channel>> observeSettings(String subDisplayName) {
        return database.getEpgDao().observeSettings(subDisplayName);
    }


    @Override
    public e_2<List<VodItem>> getAllChannels() {
        return database.getFavoriteDao().observeAllFavorites().g();
    }

}
