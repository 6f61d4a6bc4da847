/*
 * View model for the home screen that publishes its data through LiveData and an observable hero
 * card. loadLatest fetches the latest movies, series and trends and hands them to
 * onHomeDataLoaded; loadChannels fetches the most watched channels; the category setters take
 * lists from callers. The static log methods write a throwable to Timber at debug level.
 */
package app.ui.home;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.model.FetchMode;
import app.iptv.scheduler.Router;
import app.vod.model.HomeData;
import app.vod.model.TrendItem;

import androidx.databinding.ObservableField;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import timber.log.Timber;

public class HomeDataPresenter extends BaseViewModel<HomeDataView> {
    public final ObservableField<VodItem> cardMovie = new ObservableField<>();
    public final MutableLiveData<List<Channel>> channels = new MutableLiveData<>();
    public final MutableLiveData<List<VodItem>> latestMovies = new MutableLiveData<>();
    public final MutableLiveData<List<SeriesItem>> latestSeries = new MutableLiveData<>();
    public final MutableLiveData<List<TrendItem>> banners = new MutableLiveData<>();
    public final MutableLiveData<List<Category>> movieCategories = new MutableLiveData<>();
    public final MutableLiveData<List<Category>> seriesCategories = new MutableLiveData<>();

    /**
     * Called from the ui scheduler in loadLatest, as LiveData.setValue must run on the main
     * thread. A null homeData still ends loading; a null latestMovies list throws at isEmpty.
     */
    public void onHomeDataLoaded(HomeData homeData) {
        if (homeData != null) {
            latestMovies.setValue(homeData.latestMovies);
            // The newest movie is the hero card; with no latest movies it keeps what it showed.
            if (!homeData.latestMovies.isEmpty()) {
                cardMovie.set(homeData.latestMovies.get(0));
            }
            latestSeries.setValue(homeData.latestSeries);
            banners.setValue(homeData.trends);
        }
        setLoading(false);
    }

    public void loadLatest() {
        setLoading(true);
        disposables.add(
                repository.getLatest(repository.fetchJsonByUrl(FetchMode.MODE_LATEST.value))
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe(this::onHomeDataLoaded, throwable -> setLoading(false))
        );
    }

    public void loadChannels() {
        disposables.add(repository.getMostWatchedChannels()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(list -> {
                    // A null or empty result keeps the channels shown before, and this load never
                    // changes loading state.
                    if (list != null && list.size() > 0) {
                        channels.setValue(list);
                    }
                }, IgnoredErrorConsumer.INSTANCE));
    }

    /**
     * A null list is ignored so observers keep the last categories; setValue must be called on the
     * main thread.
     */
    public void setMovieCategories(List<Category> list) {
        if (list != null) {
            movieCategories.setValue(list);
        }
    }

    public void setSeriesCategories(List<Category> list) {
        if (list != null) {
            seriesCategories.setValue(list);
        }
    }

    public static void logMovieCategoriesError(Throwable throwable) {
        Timber.d(
                "loadQuestionCards4: %s",
                throwable
        );
    }

    public HomeDataPresenter(ContentRepository repository, Router router) {
        super(repository, router);
    }


    public static void logSeriesCategoriesError(Throwable throwable) {
        Timber.d(
                "loadQuestionCards4: %s",
                throwable
        );
    }
}
