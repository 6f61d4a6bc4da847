/*
 * Runs the startup update flow: checkActivation fetches the account state, handleUpdateResponse
 * saves credentials and then either offers an app update or calls checkForUpdate, and
 * checkForUpdate reloads the catalogue only once the stored expiry has passed. loadData zips three
 * fetched lists, stores them through applyLoadedData, then shows content via onLoadEmpty.
 */
package app.presenter.home;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.data.dao.CacheDao;
import app.database.model.Category;
import app.database.model.Channel;
import app.iptv.response.LoginResponse;
import app.iptv.model.ContentType;
import app.iptv.model.FetchMode;
import app.iptv.scheduler.Router;
import app.vod.model.SeriesDetails;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleZipArray;

import java.util.Date;
import java.util.List;

public class UpdatePresenter extends BaseViewModel<UpdateView> {
    /**
     * The stored value is an expiry time: once now passes it, an expiry 900000 ms (15 minutes)
     * ahead is saved and the cache cleared before reloading. Example: a load at now 1,000,000
     * saves 1,900,000; a check at 1,500,000 only shows content, one at 2,000,000 reloads; a stored
     * 0 always reloads.
     */
    public final void checkForUpdate() {
        long now = new Date().getTime();
        long cacheExpiration = repository.getLastUpdate();
        if (now > cacheExpiration) {
            long cacheExpirationMillis = now + 900000L;
            // Saving the expiry before loading stops a check made during the load from starting a
            // second one.
            repository.setLastUpdate(cacheExpirationMillis);
            repository.clearCache();
            loadData();
        } else {
            setLoading(false);
            getView().showContent();
        }
    }

    public void loadData() {
        setLoading(true);
        getView().setLoading(false);
        Single<List<Category>> categories = repository.getCategoryList(
                repository.fetchJsonByUrl(FetchMode.MODE_ALL_CAT.value)
        );
        Single<List<Category>> packages = repository.getCategoryList(
                repository.fetchJsonByUrl(FetchMode.MODE_CAT_FROM_PACKAGES.value)
        );
        Single<List<Channel>> channels = repository.getContentList(
                repository.fetchJsonByUrl(FetchMode.MODE_CHANNELS.value)
        );
        Function3<List<Category>, List<Category>, List<Channel>, SeriesDetails> combiner =
                SeriesDetails::new;
        // Zip the three sources and store the result before it is delivered
        ObjectHelper.requireNonNull(categories, "source1 is null");
        ObjectHelper.requireNonNull(packages, "source2 is null");
        ObjectHelper.requireNonNull(channels, "source3 is null");
        ObjectHelper.requireNonNull(combiner, "f is null");
        // Takes results in array order, so sources must list categories, packages and channels in
        // the combiner's parameter order.
        Function<Object[], SeriesDetails> zipper = Functions.toFunction(combiner);
        Single[] sources = {categories, packages, channels};
        ObjectHelper.requireNonNull(zipper, "zipper is null");
        ObjectHelper.requireNonNull(sources, "sources is null");
        // Emits only when all three sources succeed; one failure fails the whole load.
        SingleZipArray<Object, SeriesDetails> zipped = new SingleZipArray<>(sources, zipper);
        Consumer<SeriesDetails> onSuccess = this::applyLoadedData;
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        // applyLoadedData runs through doOnSuccess before observeOn, so data is stored before the
        // ui scheduler gets the result; an exception there becomes an error for the handler below.
        disposables.add(
                new SingleDoOnSuccess<>(zipped, onSuccess)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe(this::onLoadEmpty, throwable -> {
                            // The cache was cleared for this load, so the next check loads again.
                            repository.setLastUpdate(0L);
                            setLoading(false);
                            getView().setLoading(true);
                            getView().onError(throwable);
                        })
        );
    }

    /**
     * Stores the first list, then the second after appending five fixed entries (ids 1, 2, 3 for
     * live, 0 for movies, -1 for series), then extras as channels. The entries are added to the
     * fetched list itself, so it must be mutable.
     */
    public void applyLoadedData(SeriesDetails details) {
        repository.insertVideoPositions(details.first);
        CacheDao cacheDao = repository;
        Category category = new Category("1", ContentType.TYPE_LIVE.value,
                "My List", "http://logo.example/Groups//Mylist.png", "0",
                "0", "0", "0"
        );
        Category category2 = new Category("2", ContentType.TYPE_LIVE.value,
                "Top Watched", "", "1", "1", "0", "0"
        );
        Category category3 = new Category("3", ContentType.TYPE_LIVE.value,
                "Favorite", "", "1", "2", "0", "0"
        );
        Category movieFavorites = new Category("0", ContentType.TYPE_MOVIE.value,
                "Favorite", "", "0", "0", "0", "0"
        );
        Category seriesFavorites = new Category("-1", ContentType.TYPE_SERIES.value,
                "Favorite", "", "0", "0", "0", "0"
        );
        details.second.add(category);
        details.second.add(category2);
        details.second.add(category3);
        details.second.add(movieFavorites);
        details.second.add(seriesFavorites);
        cacheDao.insertVideoPositions(details.second);
        repository.insertChannels(details.extras);
    }

    /**
     * Success step of loadData, reached after applyLoadedData; it ignores its argument and only
     * ends loading and shows content.
     */
    public void onLoadEmpty(SeriesDetails content) {
        setLoading(false);
        getView().showContent();
    }

    /**
     * Status 100 or 101 is accepted: the message is shown, the credential fields of the response
     * are saved with baseUrl, and the version check picks the next step; any other status ends
     * loading and shows only the message.
     */
    public void handleUpdateResponse(String baseUrl, LoginResponse response) {
        int status = response.status;
        String message = response.message;
        if (status == 100 || status == 101) {
            getView().showStatus(message);
            repository.updateCredentials(
                    baseUrl,
                    response.osdMessageGlobal,
                    response.osdMessage,
                    response.expire,
                    response.userAgent,
                    response.username,
                    response.password,
                    response.playerApi,
                    response.host,
                    response.codeId,
                    response.epgApi,
                    response.timezone,
                    response.token
            );
            int forceUpdate = response.forceUpdate;
            // apkVersionCode is parsed and compared with 5.2: "5.3" beats it, so forceUpdate 1
            // shows the download and any other value opens the update; "5.2" or lower goes on to
            // checkForUpdate. A null or non-numeric value throws from parseDouble.
            if (forceUpdate == 1 && Double.parseDouble(response.apkVersionCode) > Double.parseDouble("5.2")) {
                getView().showStatus("Downloading update to downloads");
                getView().showStatus("If didn't started, please open the update from Downloads");
                getView().showUpdateDownload(response.updateUrl);
            } else if (Double.parseDouble(response.apkVersionCode) > Double.parseDouble("5.2")) {
                getView().openUpdate(response.updateUrl);
            } else {
                checkForUpdate();
            }
        } else {
            setLoading(false);
            getView().setLoading(true);
            getView().showStatus(message);
        }
    }

    /**
     * The response is handled on the ui scheduler with the same baseUrl; a failed request ends
     * loading and reports the error without touching the stored expiry.
     */
    public void checkActivation(String baseUrl) {
        setLoading(true);
        getView().setLoading(false);
        disposables.add(
                repository.getHomeData(
                                repository.fetchJsonWithParams(baseUrl, FetchMode.MODE_ACTIVE.value)
                        )
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe(response -> handleUpdateResponse(baseUrl, response), throwable -> {
                            setLoading(false);
                            getView().setLoading(true);
                            getView().onError(throwable);
                        })
        );
    }

    public UpdatePresenter(ContentRepository repository, Router router) {
        super(repository, router);
    }
}
