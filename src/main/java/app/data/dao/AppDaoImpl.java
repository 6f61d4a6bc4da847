/*
 * Implements the CacheDao contract on top of one AppDatabase, fetching the needed DAO from it on
 * every call instead of keeping DAO references. Write methods call the DAO directly and return
 * nothing, while reads either return the DAO value or turn a DAO Single into an Observable with
 * toObservable. Movie and series replacement deletes before it inserts, so those two calls must
 * stay in that order. Category lookups branch on whether categoryFor equals the family type value.
 */
package app.data.dao;

import app.database.dao.CategoryDaoImpl;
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
 * Routes each CacheDao call to one of the AppDatabase DAOs; most calls hand on to the DAO method
 * of the same name.
 */
public class AppDaoImpl implements CacheDao {

    /**
     * This is the only state, shared by every method and set once in the constructor; being public
     * and final, callers can read it but not reassign it.
     */
    public final AppDatabase database;

    /**
     * The database is stored without a null check, so a null value fails only when a method first
     * asks it for a DAO.
     */
    public AppDaoImpl(AppDatabase database) {
        this.database = database;
    }

    @Override
    public void saveVideoPosition(VideoPosition position) {
        database.getVideoPositionDao().addVideoStopTime(position);
    }

    @Override
    public void insertMovies(List<VodItem> movies) {
        // Replaces the cached movies: the non-favourite rows are deleted before the new list is
        // inserted, and favourites already stored are kept.
        database.getMovieDao().deleteAll();
        database.getMovieDao().insertAll(movies);
    }

    @Override
    public int getVideoPosition(String itemId) {
        return database.getVideoPositionDao().getPosition(itemId);
    }

    @Override
    public Boolean hasItem(String itemId, int origin) {
        return database.getItemSettingsDao().hasItem(itemId,origin);
    }

    @Override
    public Boolean isItemLocked(String itemId, int origin) {
        return database.getItemSettingsDao().isLocked(itemId,origin);
    }

    @Override
    public Observable<Boolean> isMovieCategoryUncached(String categoryId) {
        Single<List<VodItem>> movies = database.getMovieDao().getNonFavoritesByCategory(categoryId);
        // emits true when the category has no non-favorite movies
        Function<List<VodItem>, ObservableSource<Boolean>> mapper = list -> Observable.just(list.isEmpty());
        // flatMapObservable turns the Single's one list into a one-item Observable: an empty list
        // emits true once, a list of three movies emits false once, and an error from the Single
        // arrives as the Observable's error.
        return movies.flatMapObservable(mapper);
    }

    @Override
    public Observable<List<Category>> getCategoryItems(String category, String categoryFor) {
        // A null categoryFor throws NullPointerException here; the family branch calls the All
        // variant, which takes no categoryFor argument, while other values pass categoryFor to the
        // DAO as well.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value))
            return database.getCategoryDao().observeAllCategories(category).toObservable();

        else
            return  database.getCategoryDao().observeCategories(category, categoryFor).toObservable();
    }

    @Override
    public void insertAllChannels(List<Channel> channels) {
        database.getChannelDao().insertAll(channels);
    }

    @Override
    public void insertChannels(List<Channel> channels) {
        // Has the same effect as insertAllChannels, since both end in the one DAO insertAll call.
        insertAllChannels(channels);
    }

    @Override
    public Single<List<Category>> observeMainCategories(String category, String categoryFor) {
        // Branches like getCategoryItems but hands back the DAO's Single unchanged instead of
        // converting it to an Observable.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value)) {
            return database.getCategoryDao().observeAllMainCategories(category);

        } else
            return database.getCategoryDao().observeMainCategories(category, categoryFor);
    }

    @Override
    public Observable<List<VodItem>> getMoviesByGenre(String genre, String categoryId) {
        return database.getMovieDao().getMoviesByGenre(genre, categoryId).toObservable();
    }

    @Override
    public void clearCache() {
        // Empties categories, channels, series and movies in that order; item settings and saved
        // video positions are not deleted by this method.
        database.getCategoryDao().deleteAllCategories();
        database.getChannelDao().deleteAll();
        database.getSeriesDao().deleteAll();
        database.getMovieDao().deleteAll();

    }

    @Override
    public Observable<List<VodItem>> getMoviesByYear(String year, String categoryId) {
        return database.getMovieDao().getMoviesByYear(year, categoryId).toObservable();
    }

    @Override
    public Observable<List<SeriesItem>> getSeriesByCategory(String categoryId) {
        return database.getSeriesDao().getSeriesByCategory(categoryId).toObservable();
    }

    @Override
    public Observable<List<VodItem>> getMoviesByCategory(String categoryId) {
        return database.getMovieDao().getMoviesByCategory(categoryId).toObservable();
    }

    @Override
    public Observable<Boolean> isSeriesCategoryUncached(String categoryId) {
        Single<List<SeriesItem>> series = database.getSeriesDao().getNonFavoritesByCategory(categoryId);
        // emits true when the category has no non-favorite series
        Function<List<SeriesItem>, ObservableSource<Boolean>> mapper = list -> Observable.just(list.isEmpty());
        // Works like isMovieCategoryUncached: for example, a category holding only favourite
        // series yields an empty list and emits true.
        return series.flatMapObservable(mapper);
    }

    @Override
    public Observable<List<Channel>> getMostWatchedChannels() {
        return database.getChannelDao().getMostWatchedChannels().toObservable();
    }

    @Override
    public void updateItemSettings(ItemSettings entry) {
        database.getItemSettingsDao().update(entry);
    }

    @Override
    public Observable<List<Channel>> getRecentlyWatchedChannels() {
        // Unlike the other channel reads, the DAO already returns an Observable here, so no
        // toObservable conversion is applied.
        return database.getChannelDao().observeRecentlyWatchedChannels();
    }

    @Override
    public Observable<List<Channel>> getChannelsByCategory(String catId) {
        return database.getChannelDao().getChannelsByCategory(catId).toObservable();
    }

    @Override
    public Single<ItemSettings> observeItem(String itemId, int origin) {
        return database.getItemSettingsDao().observeItem(itemId, origin);
    }

    @Override
    public Observable<List<VodItem>> getMoviesByRating(String rating, String categoryId) {
        // The rating string is parsed before the query runs, so "7" queries rating 7, while a null
        // or non-numeric value throws NumberFormatException to the caller at once rather than
        // through the Observable's error path.
        return database.getMovieDao().getMoviesByRating(Integer.parseInt(rating), categoryId).toObservable();
    }

    @Override
    public void updateSeriesFavorite(int isFavorite, String seriesId) {
        database.getSeriesDao().updateFavorite(isFavorite, seriesId);
    }

    @Override
    public Observable<List<Channel>> getFavoriteChannels() {
        return database.getChannelDao().getFavoriteChannels().toObservable();
    }

    @Override
    public void insertSeries(List<SeriesItem> series) {
        // Uses the same delete-then-insert order as insertMovies; swapping the two calls would
        // remove rows just inserted.
        database.getSeriesDao().deleteAll();
        database.getSeriesDao().insertAll(series);

    }

    @Override
    public void updateMovieFavorite(int isFavorite, String movieId) {
        database.getMovieDao().updateFavorite(isFavorite, movieId);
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
    public Single<List<Category>> observeSubCategories(String category, String parentId, String categoryFor) {
        // Family categories with parentId MY_LIST_ID load the My List sub-categories; other family ids load their
        // subcategories; non-family types filter by parentId and categoryFor together.
        if (categoryFor.equals(ChannelModel.TYPE_FAMILY.value)) {
           // parentId is only read in the family branch, where a null parentId throws
           // NullPointerException; non-family calls pass it to the DAO as given.
           if (parentId.equals(CategoryDaoImpl.MY_LIST_ID)) {
               return database.getCategoryDao().observeMyListCategories(category);
           }
           else {
               return database.getCategoryDao().observeAllSubCategories(category, parentId);
           }
        } else
            return database.getCategoryDao().observeSubCategories(category, parentId, categoryFor);
    }

    @Override
    public Boolean isItemFavorite(String itemId, int origin) {
        return database.getItemSettingsDao().isFavorite(itemId,origin);
    }

    @Override
    public Observable<List<SeriesItem>> getFavoriteSeries() {
        return database.getSeriesDao().getFavorites().toObservable();
    }

    @Override
    public void insertItemSettings(ItemSettings entry) {
        database.getItemSettingsDao().insert(entry);
    }

    @Override
    public void insertVideoPositions(List<Category> categories) {
        // Hands the list of categories to the category DAO's addList; no video-position DAO is
        // involved.
        database.getCategoryDao().addList(categories);
    }

    @Override
    public Single<List<Channel>> searchChannels(String name) {
        // Returned as the DAO's Single without conversion, so each subscription yields one result
        // list rather than a stream of updates.
        return database.getChannelDao().searchChannels(name);
    }


    @Override
    public Observable<List<VodItem>> getFavoriteMovies() {
        return database.getMovieDao().getFavorites().toObservable();
    }

}
