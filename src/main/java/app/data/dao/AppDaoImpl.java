package app.data.dao;

import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.ItemSettings;
import app.database.model.VodItem;
import app.database.model.SeriesItem;
import app.database.model.VideoPosition;
import app.iptv.model.ChannelModel;

import com.britetro.snaplive.data.local.db.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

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
        database.getVideoPositionDao().addVideoStopTime(streamInfo);
    }

    @Override
    public void insertMovies(List<VodItem> channels) {
        // Replaces the cached movies: the non-favourite rows are deleted before the new list is
        // inserted, and favourites already stored are kept.
        database.getMovieDao().deleteAll();
        database.getMovieDao().insertAll(channels);
    }

    @Override
    public int getVideoPosition(String itemId) {
        return database.getVideoPositionDao().getPosition(itemId);
    }

    @Override
    public Boolean hasItem(String id, int origin) {
        return database.getItemSettingsDao().hasItem(id,origin);
    }

    @Override
    public Boolean isItemLocked(String channelId, int origin) {
        return database.getItemSettingsDao().isLocked(channelId,origin);
    }

    @Override
    public Observable<Boolean> observeFavorite(String categoryId) {
        Single<List<VodItem>> movies = database.getMovieDao().observeHasSavedList(categoryId);
        // emits true when the category has no non-favorite movies
        Function<List<VodItem>, ObservableSource<Boolean>> mapper = list -> Observable.just(list.isEmpty());
        // Each emitted list is turned into a one-value source holding whether that list is empty.
        return movies.flatMapObservable(mapper);
    }

    @Override
    public Observable<List<Category>> getCategoryItems(String category, String categoryFor) {
        // The family type reads main items by category alone; every other type also filters by
        // categoryFor. A null categoryFor throws here.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value))
            return database.getCategoryDao().observeMainItems(category).toObservable();

        else
            return  database.getCategoryDao().observeItems(category, categoryFor).toObservable();
    }

    @Override
    public void insertSettings(List<Channel> setting) {
        database.getChannelDao().insertAll(setting);
    }

    @Override
    public void insertChannels(List<Channel> channels) {
        insertSettings(channels);
    }

    @Override
    public Single<List<Category>> observeCategoryItems(String category, String categoryFor) {
        // Same family split as getCategoryItems, but this returns the parent/main category stream
        // instead of converting it.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value)) {
            return database.getCategoryDao().observeMainParentCategories(category);

        } else
            return database.getCategoryDao().observeMainCategories(category, categoryFor);
    }

    @Override
    public Observable<List<VodItem>> getChannelsByCategory(String ch, String newText) {
        return database.getMovieDao().getChannelsByCategoryId(ch, newText).toObservable();
    }

    @Override
    public void clearCache() {
        database.getCategoryDao().deleteAllCategories();
        database.getChannelDao().deleteAll();
        database.getSeriesDao().deleteAll();
        database.getMovieDao().deleteAll();

    }

    @Override
    public Observable<List<VodItem>> getFavoriteChannels(String s, String toString) {
        return database.getMovieDao().getChannelsByCategoryYear(s, toString).toObservable();
    }

    @Override
    public Observable<List<SeriesItem>> getCategoryOptions(String id) {
        return database.getSeriesDao().observeOptionCategories(id).toObservable();
    }

    @Override
    public Observable<List<VodItem>> getChannelsByParent(String id) {
        return database.getMovieDao().observeMainCategories(id).toObservable();
    }

    @Override
    public Observable<Boolean> isFavoriteSaved(String id) {
        Single<List<SeriesItem>> series = database.getSeriesDao().observeHasSavedList(id);
        // emits true when the category has no non-favorite series
        Function<List<SeriesItem>, ObservableSource<Boolean>> mapper = list -> Observable.just(list.isEmpty());
        return series.flatMapObservable(mapper);
    }

    @Override
    public Observable<List<Channel>> getAllSettings() {
        return database.getChannelDao().getMostWatchedChannels().toObservable();
    }

    @Override
    public void updateItemSettings(ItemSettings entry) {
        database.getItemSettingsDao().update(entry);
    }

    @Override
    public Observable<List<Channel>> getAllCategories() {
        return database.getChannelDao().observeMostWatchedChannels();
    }

    @Override
    public Observable<List<Channel>> getSettingsById(String id) {
        return database.getChannelDao().getSettingsById(id).toObservable();
    }

    @Override
    public Single<ItemSettings> observeItem(String id, int origin) {
        return database.getItemSettingsDao().observeItem(id, origin);
    }

    @Override
    public Observable<List<VodItem>> searchChannels(String s, String readableChannelId) {
        // The first argument must be a decimal integer string; anything else, including null,
        // throws NumberFormatException before any query runs.
        return database.getMovieDao().getChannelByCategoryIdRatingRange(Integer.parseInt(s), readableChannelId).toObservable();
    }

    @Override
    public void updateSeriesFavorite(int isFavorite, String itemId) {
        database.getSeriesDao().updateFavorite(isFavorite, itemId);
    }

    @Override
    public Observable<List<Channel>> observeAllSettings() {
        return database.getChannelDao().observeAllSettings().toObservable();
    }

    @Override
    public void insertSeries(List<SeriesItem> list) {
        database.getSeriesDao().deleteAll();
        database.getSeriesDao().insertAll(list);

    }

    @Override
    public void updateMovieFavorite(int isFavorite, String itemId) {
        database.getMovieDao().updateFavorite(isFavorite, itemId);
    }

    @Override
    public Boolean isSeriesFavorite(String seriesId) {
        return database.getSeriesDao().isFavorite(seriesId);
    }

    @Override
    public Boolean isMovieFavorite(String movieId) {
        return database.getMovieDao().isFavorite(movieId);
    }

    @Override
    public Single<List<Category>> observeMovies(String category, String catid, String categoryFor) {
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
        return database.getItemSettingsDao().isFavorite(itemId,origin);
    }

    @Override
    public Observable<List<SeriesItem>> getAllMovies() {
        return database.getSeriesDao().observeAllFavorites().toObservable();
    }

    @Override
    public void insertItemSettings(ItemSettings entry) {
        database.getItemSettingsDao().insert(entry);
    }

    @Override
    public void insertVideoPositions(List<Category> adapterItems) {
        database.getCategoryDao().addList(adapterItems);
    }

    @Override
    public Single<List<Channel>> observeSettings(String subDisplayName) {
        return database.getChannelDao().observeSettings(subDisplayName);
    }


    @Override
    public Observable<List<VodItem>> getAllChannels() {
        return database.getMovieDao().observeAllFavorites().toObservable();
    }

}
