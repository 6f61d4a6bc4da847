/*
 * Implements ContentRepository on top of three collaborators: a PrefsStore for stored account and
 * player settings, a CacheDao for cached channels, movies, series and categories, and an
 * ApiService for network requests. Most methods forward one call to one of these and return its
 * result unchanged, so threading, timing and empty results come from the delegate. Request bodies
 * combine a mode with the stored code, MAC address, serial number, device model, a fixed group of
 * 1 and the token, all read when the body is built. The composite flows read category lists from
 * the cache, load content per category, and gather one page per category into a single list.
 */
package app.data;

import android.content.Context;
import android.os.Build;

import app.iptv.model.ContentType;
import app.iptv.model.FilterKey;
import app.data.dao.CacheDao;
import app.settings.store.PrefsStore;
import app.vod.model.HomeData;
import app.database.model.ItemSettings;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.VideoPosition;
import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.response.LoginResponse;
import app.iptv.response.StatusResponse;
import app.iptv.response.epg.EpgListingsResponse;
import app.iptv.response.series.SeriesResponse;
import app.iptv.response.vod.VodInfo;
import app.remote.ApiService;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no mutable state of its own; everything it reads or writes lives in the three injected
 * collaborators, so two instances built on the same store and settings see the same data.
 */
public class IptvContentRepository implements ContentRepository {

    /**
     * Each method that returns a server response forwards here; nothing in this class retries,
     * caches or maps those responses.
     */
    public final ApiService remoteApi;
    /**
     * Backs the cached queries, the write methods and the per-category loaders used by fetchSeries
     * and fetchStreams.
     */
    public final CacheDao localStore;

    /**
     * Every getter and setter pair goes here, and the JSON builders, fetchHeaders and buildUrl
     * read from it on each call, so a changed value applies to the next request built.
     */
    public final PrefsStore settings;


    /**
     * The stored activation code is sent as "code" by fetchJson and fetchJsonByUrl;
     * fetchJsonWithParams takes its code from the caller instead.
     */
    @Override
    public String getActiveCode() {
        return settings.getActiveCode();
    }

    @Override
    public String getMessage() {
        return settings.getMessage();
    }

    @Override
    public String getUserMessage() {
        return settings.getUserMessage();
    }

    @Override
    public String getExpire() {
        return settings.getExpire();
    }

    @Override
    public String getUserAgent() {
        return settings.getUserAgent();
    }

    /**
     * Read by fetchHeaders and buildUrl on each call, so EPG headers and timeshift URLs carry the
     * username stored at that moment.
     */
    @Override
    public String  getUsername() {
        return settings.getUsername();
    }

    @Override
    public String  getPassword() {
        return settings.getPassword();
    }

    @Override
    public String getPlayerApi() {
        return settings.getPlayerApi();
    }

    /**
     * buildUrl reads the host from settings directly, not through this method, but both return the
     * same stored value.
     */
    @Override
    public String getHost() {
        return settings.getHost();
    }

    /**
     * The four getPlayer* values are stored ints that this class only passes through; it never
     * maps them to a player.
     */
    @Override
    public int getPlayerTvArchive() {
        return settings.getPlayerTvArchive();
    }

    @Override
    public int getPlayerSeries() {
        return settings.getPlayerSeries();
    }

    @Override
    public int getPlayerMovies() {
        return settings.getPlayerMovies();
    }

    @Override
    public int getPlayerLive() {
        return settings.getPlayerLive();
    }

    /**
     * Positions are stored as plain ints with no range check here, so callers decide what an
     * out-of-range index means.
     */
    @Override
    public int getCategoryPosition() {
        return settings.getCategoryPosition();
    }

    @Override
    public int getSubCategoryPosition() {
        return settings.getSubCategoryPosition();
    }

    /**
     * Sent as "mac" in every JSON body this class builds.
     */
    @Override
    public String getMacAddress() {
        return settings.getMacAddress();
    }

    /**
     * Sent as "sn" in every JSON body this class builds.
     */
    @Override
    public String getSerialNumber() {
        return settings.getSerialNumber();
    }

    @Override
    public String getTimeZone() {
        return settings.getTimeZone();
    }

    @Override
    public int getChannelPosition() {
        return settings.getChannelPosition();
    }

    /**
     * Sent as "token" in every JSON body this class builds.
     */
    @Override
    public String getToken() {
        return settings.getToken();
    }

    @Override
    public Boolean getRunOnStartup() {
        return settings.getRunOnStartup();
    }

    @Override
    public Boolean getParentalLock() {
        return settings.getParentalLock();
    }

    @Override
    public String getUserPassword() {
        return settings.getUserPassword();
    }

    @Override
    public Long getLastUpdate() {
        return settings.getLastUpdate();
    }

    @Override
    public String getCodeId() {
        return settings.getCodeId();
    }

    @Override
    public String getEpgApi() {
        return settings.getEpgApi();
    }

    /**
     * Returns a Single, unlike the Observable channel queries, so a subscriber gets at most one
     * result and then completion.
     */
    @Override
    public Single<List<Channel>> searchChannels(String name) {
        return localStore.searchChannels(name);
    }

    /**
     * Each setter writes one value straight to settings; none of them validates or transforms its
     * argument.
     */
    @Override
    public void setActiveCode(String activeCode) {
        settings.setActiveCode(activeCode);
    }

    @Override
    public void setMessage(String message) {
        settings.setMessage(message);
    }

    @Override
    public void setUserMessage(String userMessage) {
        settings.setUserMessage(userMessage);
    }

    @Override
    public void setExpire(String expire) {
        settings.setExpire(expire);
    }

    @Override
    public void setUserAgent(String userAgent) {
        settings.setUserAgent(userAgent);
    }

    @Override
    public void setUsername(String username) {
        settings.setUsername(username);
    }

    @Override
    public void setPassword(String password) {
        settings.setPassword(password);
    }

    @Override
    public void setPlayerApi(String playerApi) {
        settings.setPlayerApi(playerApi);
    }

    @Override
    public void setHost(String host) {
        settings.setHost(host);
    }

    @Override
    public void setPlayerTvArchive(int playerTvArchive) {
        settings.setPlayerTvArchive(playerTvArchive);
    }

    @Override
    public void setPlayerSeries(int playerSeries) {
        settings.setPlayerSeries(playerSeries);
    }

    @Override
    public void setPlayerMovies(int playerMovies) {
        settings.setPlayerMovies(playerMovies);
    }

    @Override
    public void setPlayerLive(int playerLive) { settings.setPlayerLive(playerLive); }

    @Override
    public void setCategoryPosition(int categoryPosition) {
        settings.setCategoryPosition(categoryPosition);
    }

    @Override
    public void setSubCategoryPosition(int subCategoryPosition) {
        settings.setSubCategoryPosition(subCategoryPosition);
    }

    @Override
    public void setMacAddress(String macAddress) {
        settings.setMacAddress(macAddress);
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        settings.setSerialNumber(serialNumber);
    }

    @Override
    public void setTimeZone(String timeZone) {
        settings.setTimeZone(timeZone);
    }

    @Override
    public void setChannelPosition(int channelPosition) {
        settings.setChannelPosition(channelPosition);
    }

    @Override
    public void setToken(String token) {
        settings.setToken(token);
    }

    @Override
    public void setRunOnStartup(Boolean runOnStartup) {
        settings.setRunOnStartup(runOnStartup);
    }

    @Override
    public void setParentalLock(Boolean parentalLock) {
        settings.setParentalLock(parentalLock);
    }

    @Override
    public void setUserPassword(String userPassword) {
        settings.setUserPassword(userPassword);
    }

    @Override
    public void setLastUpdate(Long lastUpdate) {
        settings.setLastUpdate(lastUpdate);
    }

    @Override
    public void setCodeId(String codeId) {
        settings.setCodeId(codeId);
    }

    @Override
    public void setEpgApi(String epgApi) {
        settings.setEpgApi(epgApi);
    }

    /**
     * Writes thirteen settings in one call. The write order differs from the parameter order, but
     * each value goes to its own setter, so the order does not change what is stored. Player
     * choices, positions, MAC address, serial number, parental lock and the other settings are
     * left as they were.
     */
    @Override
    public void updateCredentials(String activeCode, String message, String userMessage, String expire, String userAgent, String userName, String password, String playerApi, String host, String codeId, String epgApi, String timeZone, String token) {
        settings.setActiveCode(activeCode);
        settings.setMessage(message);
        settings.setUserMessage(userMessage);
        settings.setExpire(expire);
        settings.setUserAgent(userAgent);
        settings.setPlayerApi(playerApi);
        settings.setHost(host);
        settings.setUsername(userName);
        settings.setPassword(password);
        settings.setCodeId(codeId);
        settings.setEpgApi(epgApi);
        settings.setTimeZone(timeZone);
        settings.setToken(token);

    }



    /**
     * Only the remote API, local store and settings are kept, and every later call goes through
     * these three references.
     */
    public IptvContentRepository(ApiService remoteApi, Context context, CacheDao localStore, Gson gson, PrefsStore settings) {
        this.remoteApi = remoteApi;
        this.localStore = localStore;
        this.settings = settings;
    }

    /**
     * Returns true on every call without checking the network, so callers that branch on it always
     * take the connected path.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public JSONObject fetchJson(String mode, String key, String value) {
        // The key argument is used as a JSON key and value as its value, while mode goes under
        // "mode".
        JSONObject mainObject = new JSONObject();
        try {
            // put replaces an existing key, so a key of "mode", "code", "mac", "sn", "model",
            // "group" or "token" is overwritten by the fixed fields below; for example key "code"
            // with value "A" ends up as the stored active code.
            mainObject.put(key, value);
            mainObject.put("mode", mode);
            mainObject.put("code", getActiveCode());
            mainObject.put("mac", getMacAddress());
            mainObject.put("sn", getSerialNumber());
            // Build.DEVICE is the device's design name from the platform, not a user-facing model
            // string.
            mainObject.put("model", Build.DEVICE);
            // Group is the constant 1 in every body built here.
            mainObject.put("group", 1);
            mainObject.put("token", getToken());

        } catch (JSONException e) {
            // The object built so far is still returned, so a failing put leaves that field and
            // all later ones out; for example a null key throws at the first put and an empty
            // object comes back.
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Same fields as fetchJsonByUrl except that code comes from the argument, which lets a caller
     * send a code that is not stored. No caller-chosen key is involved, so no field can be
     * overwritten.
     */
    @Override
    public JSONObject fetchJsonWithParams(String code,String mode) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("mode", mode);
            mainObject.put("code", code);
            mainObject.put("mac", getMacAddress());
            mainObject.put("sn", getSerialNumber());
            mainObject.put("model", Build.DEVICE);
            mainObject.put("group", 1);
            mainObject.put("token", getToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Builds the base body in which only the mode varies; it matches fetchJson without the extra
     * key and value pair.
     */
    @Override
    public JSONObject fetchJsonByUrl(String mode) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("mode", mode);
            mainObject.put("code", getActiveCode());
            mainObject.put("mac", getMacAddress());
            mainObject.put("sn", getSerialNumber());
            mainObject.put("model", Build.DEVICE);
            mainObject.put("group", 1);
            mainObject.put("token", getToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    @Override
    public Map<String, String> fetchHeaders(String streamId) {
        // A fresh mutable map per call; the request action is fixed to "get_short_epg" and
        // streamId is sent as stream_id.
        Map<String, String> headers = new HashMap<>();
        // Credentials are read from settings at call time, and HashMap accepts nulls, so a missing
        // username or password goes into the map as a null value.
        headers.put("username", getUsername());
        headers.put("password", getPassword());
        headers.put("action", "get_short_epg");
        headers.put("stream_id", streamId);
        return headers;
    }

    // ---- Reactive data bound to the local store ----

    @Override
    public Observable<List<Channel>> getChannelsByCategory(String catId) {
        // Each query in this group returns the store's stream as is, so emission timing, threading
        // and empty-list behavior are the CacheDao's.
        return localStore.getChannelsByCategory(catId);
    }

    @Override
    public Observable<List<Channel>> getMostWatchedChannels() {
        return localStore.getMostWatchedChannels();
    }

    @Override
    public Observable<List<Channel>> getFavoriteChannels() {
        return localStore.getFavoriteChannels();
    }
    @Override
    public Observable<List<Channel>> getRecentlyWatchedChannels() {
        return localStore.getRecentlyWatchedChannels();
    }

    @Override
    public Observable<List<VodItem>> getFavoriteMovies() {
        return localStore.getFavoriteMovies();
    }

    @Override
    public Observable<List<SeriesItem>> getFavoriteSeries() {
        return localStore.getFavoriteSeries();
    }
    @Override
    public Observable<List<Category>> getCategoryItems(String categoryType, String categoryFor) {
        return localStore.getCategoryItems(categoryType, categoryFor);
    }
    @Override
    public Observable<List<VodItem>> getMoviesByGenre(String genre, String categoryId) {
        return localStore.getMoviesByGenre(genre, categoryId);
    }

    @Override
    public Observable<List<VodItem>> getMoviesByYear(String year, String categoryId) {
        return localStore.getMoviesByYear(year, categoryId);
    }

    @Override
    public Observable<List<VodItem>> getMoviesByCategory(String categoryId) {
        return localStore.getMoviesByCategory(categoryId);
    }

    @Override
    public Observable<List<VodItem>> getMoviesByRating(String rating, String categoryId) {
        return localStore.getMoviesByRating(rating, categoryId);
    }

    @Override
    public Observable<List<SeriesItem>> getSeriesByCategory(String categoryId) {
        return localStore.getSeriesByCategory(categoryId);
    }

    @Override
    public Single<ItemSettings> observeItem(String itemId, int origin) {
        return localStore.observeItem(itemId, origin);
    }

    /**
     * Returns a plain int rather than a stream, so the store lookup runs on the calling thread.
     */
    @Override
    public int getVideoPosition(String itemId) {
        return localStore.getVideoPosition(itemId);
    }

    @Override
    public Single<List<Category>> observeMainCategories(String categoryType, String categoryFor) {
        return localStore.observeMainCategories(categoryType, categoryFor);
    }

    @Override
    public Single<List<Category>> observeSubCategories(String categoryType, String parentId, String categoryFor) {
        return localStore.observeSubCategories(categoryType, parentId, categoryFor);
    }

    @Override
    public Observable<Boolean> isSeriesCategoryUncached(String categoryId) {
        return localStore.isSeriesCategoryUncached(categoryId);
    }

    @Override
    public Observable<Boolean> isMovieCategoryUncached(String categoryId) {
        return localStore.isMovieCategoryUncached(categoryId);
    }

    /**
     * These Boolean checks also return directly, so the caller's thread performs the lookup.
     */
    @Override
    public Boolean isMovieFavorite(String movieId) {
        return localStore.isMovieFavorite(movieId);
    }

    @Override
    public Boolean isSeriesFavorite(String seriesId) {
        return localStore.isSeriesFavorite(seriesId);
    }

    @Override
    public Boolean isItemLocked(String itemId, int origin) {
        return localStore.isItemLocked(itemId, origin);
    }

    @Override
    public Boolean isItemFavorite(String itemId,int origin) {
        return localStore.isItemFavorite(itemId, origin);
    }

    @Override
    public Boolean hasItem(String itemId, int origin) {
        return localStore.hasItem(itemId, origin);
    }


    // ---- Write operations that mutate the local store ----



    @Override
    public void insertChannels(List<Channel> channels) {
        // Write methods return nothing and run the store call on the caller's thread; any
        // exception thrown by the store propagates to the caller unchanged.
        localStore.insertChannels(channels);
    }

    @Override
    public void insertAllChannels(List<Channel> channels) {
        localStore.insertAllChannels(channels);
    }

    /**
     * The flag comes before the id, the reverse of the id-first order the query methods use.
     */
    @Override
    public void updateSeriesFavorite(int isFavorite, String seriesId) {
        localStore.updateSeriesFavorite(isFavorite, seriesId);
    }

    @Override
    public void updateMovieFavorite(int isFavorite, String movieId) {
        localStore.updateMovieFavorite(isFavorite, movieId);
    }

    @Override
    public void updateItemSettings(ItemSettings entry) {
        localStore.updateItemSettings(entry);
    }

    @Override
    public void insertMovies(List<VodItem> movies) {
        localStore.insertMovies(movies);
    }

    @Override
    public void insertItemSettings(ItemSettings entry) {
        localStore.insertItemSettings(entry);
    }

    @Override
    public void insertSeries(List<SeriesItem> series) {
        localStore.insertSeries(series);
    }

    @Override
    public void insertVideoPositions(List<Category> categories) {
        localStore.insertVideoPositions(categories);
    }


    @Override
    public void saveVideoPosition(VideoPosition position) {
        localStore.saveVideoPosition(position);
    }

    /**
     * Only the store is cleared; credentials and other settings stay in place.
     */
    @Override
    public void clearCache() {
        localStore.clearCache();
    }


    // ---- Remote calls delegated to ApiService ----

    @Override
    public Single<LoginResponse> getHomeData(JSONObject request) {
        // The home request's response is typed as LoginResponse.
        return remoteApi.getHomeData(request);
    }

    @Override
    public Single<HomeData> getLatest(JSONObject request) {
        return remoteApi.getLatest(request);
    }

    @Override
    public Single<List<SeriesItem>> getSeries(JSONObject request) {
        return remoteApi.getSeries(request);
    }

    @Override
    public Single<List<Category>> getCategoryList(JSONObject request) {
        return remoteApi.getCategoryList(request);
    }

    @Override
    public Single<List<VodInfo>> getMovieInfo(JSONObject request) {
        return remoteApi.getMovieInfo(request);
    }

    @Override
    public Single<SeriesResponse> getSeriesDetail(JSONObject request) {
        return remoteApi.getSeriesDetail(request);
    }

    @Override
    public Single<List<Channel>> getContentList(JSONObject request) {
        return remoteApi.getContentList(request);
    }

    @Override
    public Single<List<VodItem>> getMovies(JSONObject request) {
        return remoteApi.getMovies(request);
    }

    @Override
    public Single<StatusResponse> getStatus(JSONObject request) {
        return remoteApi.getStatus(request);
    }

    /**
     * Pairs with fetchHeaders: the map built there is passed here as the headers, together with
     * the target url.
     */
    @Override
    public Single<EpgListingsResponse> getShortEpg(Map<String, String> headers, String url) {
        return remoteApi.getShortEpg(headers, url);
    }

    /**
     * Parts are concatenated as given, with no escaping and no separator handling; a null part
     * appears as the text "null" in the URL.
     */
    @Override
    public String buildUrl(String streamId, String start, String duration, String extension) {
        // Builds host/timeshift/user/password/duration/start/streamId.extension; e.g. streamId
        // "42", start "2020-01-01:10-00", duration "60", extension "ts" gives
        // ".../60/2020-01-01:10-00/42.ts". Credentials are read from settings on every call.
        return settings.getHost() + "/timeshift/" + getUsername() + "/" + getPassword() + "/" + duration + "/" + start + "/" + streamId + "." + extension;
    }


    // Helpers that collapse the nested category-then-stream mapping.

    public static ObservableSource<Category> toStreamCategory(List<Category> items) {
        // Rejects a null list with "source is null" before wrapping it, so a null upstream
        // emission fails here.
        // Turns one emitted list into a stream of its categories so each can be loaded separately.
        return Observable.fromIterable(items);
    }

    /**
     * zip pairs the store's nth emission with the nth item of just(entity), which has only one
     * item, so the result emits at most one page and then completes even if the store stream would
     * emit again. If the store completes without emitting, this category contributes no page.
     */
    public ObservableSource<app.vod.model.Category> loadAllMovies(Category entity) {
        return Observable.zip(
                localStore.getMoviesByCategory(entity.id),
                Observable.just(entity),
                IptvContentRepository::toMoviesAllPage);
    }

    /**
     * Same single-page zip as loadAllMovies, but the filter value goes to the store with the
     * category id; the resulting page does not record which filter was applied.
     */
    public ObservableSource<app.vod.model.Category> loadMoviesByYear(String year, Category entity) {
        return Observable.zip(
                localStore.getMoviesByYear(year, entity.id),
                Observable.just(entity),
                IptvContentRepository::toMoviesYearPage);
    }

    public ObservableSource<app.vod.model.Category> loadMoviesByRating(String rating, Category entity) {
        return Observable.zip(
                localStore.getMoviesByRating(rating, entity.id),
                Observable.just(entity),
                IptvContentRepository::toMoviesRatingPage);
    }

    public ObservableSource<app.vod.model.Category> loadMoviesByGenre(String genre, Category entity) {
        return Observable.zip(
                localStore.getMoviesByGenre(genre, entity.id),
                Observable.just(entity),
                IptvContentRepository::toMoviesGenrePage);
    }

    /**
     * Same single-page zip as loadAllMovies, but over the category's series and mapped by
     * toSeriesPage.
     */
    public ObservableSource<app.vod.model.Category> loadAllSeries(Category entity) {
        return Observable.zip(
                localStore.getSeriesByCategory(entity.id),
                Observable.just(entity),
                IptvContentRepository::toSeriesPage);
    }


    /**
     * Series are assigned to the series field after construction, whereas the movie mappers pass
     * their list to the constructor.
     */
    public static app.vod.model.Category toSeriesPage(List<SeriesItem> shows, Category entity) {
        app.vod.model.Category page = new app.vod.model.Category(entity.categoryName, FilterKey.CONTENT_SERIES);
        page.series = shows;
        return page;
    }

    /**
     * The four movie mappers build identical pages: title from categoryName, key CONTENT_MOVIES
     * and the given list. They differ only in which loader references them.
     */
    public static app.vod.model.Category toMoviesAllPage(List<VodItem> movies, Category entity) {
        return new app.vod.model.Category(entity.categoryName, FilterKey.CONTENT_MOVIES, movies);
    }

    public static app.vod.model.Category toMoviesYearPage(List<VodItem> movies, Category entity) {
        return new app.vod.model.Category(entity.categoryName, FilterKey.CONTENT_MOVIES, movies);
    }

    public static app.vod.model.Category toMoviesRatingPage(List<VodItem> movies, Category entity) {
        return new app.vod.model.Category(entity.categoryName, FilterKey.CONTENT_MOVIES, movies);
    }

    public static app.vod.model.Category toMoviesGenrePage(List<VodItem> movies, Category entity) {
        return new app.vod.model.Category(entity.categoryName, FilterKey.CONTENT_MOVIES, movies);
    }
    // ---- Composite flows ----

  /**
   * Loads the series categories for the given level and pairs each with its series list,
   * collected into one list per upstream emission.
   */
    @Override
    public Observable<List<app.vod.model.Category>> fetchSeries(String level) {
        // toList gathers pages from every category emission into one list, emitted once when the
        // category stream completes; until then nothing is emitted. Because flatMap merges the
        // per-category streams, page order follows completion order rather than category order.
        return localStore.getCategoryItems(ContentType.TYPE_SERIES.value, level)
                  .flatMap(IptvContentRepository::toStreamCategory)
                  .flatMap(this::loadAllSeries)
                  .toList()
              .toObservable();
    }

  /**
   * Loads the movie categories for the given level and pairs each with the movie list
   * selected by {@code filterKey}.
   */
    @Override
    public Observable<List<app.vod.model.Category>> fetchStreams(String level, FilterKey filterKey, String filterValue) {
        // The loader is chosen once per call, before subscription, so filterKey and filterValue
        // stay fixed for the returned stream. A null filterKey throws NullPointerException at the
        // switch.
        Function<Category, ObservableSource<app.vod.model.Category>> loader;
        // The filter picks the per-category movie query.
        switch (filterKey) {
            case CONTENT_GENRE:
                loader = entity -> loadMoviesByGenre(filterValue, entity);
                break;
            case CONTENT_YEAR:
                loader = entity -> loadMoviesByYear(filterValue, entity);
                break;
            case CONTENT_RATING:
                loader = entity -> loadMoviesByRating(filterValue, entity);
                break;
            // Any other key, including CONTENT_MOVIES and CONTENT_SERIES, loads every movie in
            // each category and ignores filterValue.
            default:
                loader = this::loadAllMovies;
                break;
        }
        // Same completion rule as fetchSeries; Observable::fromIterable does inline what
        // toStreamCategory does.
        return localStore.getCategoryItems(ContentType.TYPE_MOVIE.value, level)
                  .flatMap(Observable::fromIterable)
                  .flatMap(loader)
              .toList()
              .toObservable();
    }

}
