/*
 * Feeds movies and series lists to a filter screen through two LiveData fields. The lists come
 * from favourites, from a category, from search callbacks driven by SearchQueryListener, or from
 * genre, rating and year filters. A category is either fetched from the server and stored, or read
 * from the cache. Every subscription runs on the io scheduler, delivers on the ui scheduler and is
 * added to disposables. Loaders set the shared loading flag and their callbacks clear it.
 */
package app.ui.filter;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.model.ChannelModel;
import app.iptv.model.FetchMode;
import app.iptv.model.FilterKey;
import app.iptv.scheduler.Router;
import app.vod.model.Category;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FilteredContentViewModel extends BaseViewModel<Object> {

    public final MutableLiveData<List<VodItem>> movies = new MutableLiveData<>();
    public final MutableLiveData<List<SeriesItem>> series = new MutableLiveData<>();

    public FilteredContentViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    public void loadMovies() {
        setLoading(true);
        // Loads all favourite movies; a null result keeps the previous list.
        disposables.add(repository.getFavoriteMovies()
                .subscribeOn(this.scheduler.io())
                .observeOn(this.scheduler.ui())
                .subscribe(movies -> {
                    if (movies != null) {
                        this.movies.postValue(movies);
                    }
                    setLoading(false);
                }, throwable -> setLoading(false)));
    }

    // Fetches the category from the server when none of its movies is cached, otherwise shows the cached ones.
    public void filterMovies(String categoryId, Boolean uncached) {
        // uncached must be non-null, because unboxing null throws NullPointerException. The server
        // path sets loading; the cached path does not.
        if (uncached) {
            loadMoviesByCategory(categoryId);
        } else {
            loadCachedMovies(categoryId);
        }
    }


    /**
     * Works like loadMovies, for favourite series: a null result leaves series unchanged, and
     * loading clears on success and on error.
     */
    public void loadSeries() {
        setLoading(true);
        disposables.add(repository.getFavoriteSeries()
                .subscribeOn(this.scheduler.io())
                .observeOn(this.scheduler.ui())
                .subscribe(series -> {
                    if (series != null) {
                        this.series.postValue(series);
                    }
                    setLoading(false);
                }, throwable -> setLoading(false)));
    }


    public final void loadMoviesByCategory(String categoryId) {
        setLoading(true);
        // fetchJson builds a movies-list request for this category id and getMovies runs it;
        // success goes to onMoviesByCategory and failure to onFilterError.
        disposables.add(repository.getMovies(repository.fetchJson(FetchMode.MODE_MOVIES_LIST.value, FetchMode.MODE_CAT_ID.value, categoryId))
                .subscribeOn(this.scheduler.io())
                .observeOn(this.scheduler.ui())
                .subscribe(this::onMoviesByCategory, this::onFilterError));
    }

    public void onMoviesByCategory(List<VodItem> response) {
        if (response != null) {
            // Results are written to the repository before being shown, so a later getMoviesByCategory
            // includes them.
            repository.insertMovies(response);
            this.movies.postValue(response);
        }
        setLoading(false);
    }

    /**
     * Shared failure path of both category fetches; movies and series keep their previous values.
     */
    public void onFilterError(Throwable throwable) {
        setLoading(false);
    }

    // Fetches the category from the server when none of its series is cached, otherwise shows the cached ones.
    public void filterSeries(String categoryId, Boolean uncached) {
        if (uncached) {
            loadSeriesByCategory(categoryId);
        } else {
            loadCachedSeries(categoryId);
        }
    }

    public void loadCachedMovies(String categoryId) {
        disposables.add(repository.getMoviesByCategory(categoryId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(movies -> {
                    // Loading is cleared only for a non-null result or on error.
                    if (movies != null) {
                        this.movies.postValue(movies);
                        setLoading(false);
                    }
                }, error -> {
                    setLoading(false);
                }));
    }

    public final void loadSeriesByCategory(String categoryId) {
        setLoading(true);
        // Series counterpart of loadMoviesByCategory; success goes to onSeriesCached, which stores
        // the series before publishing them.
        disposables.add(repository.getSeries(repository.fetchJson(FetchMode.MODE_SERIES_LIST.value, FetchMode.MODE_CAT_ID.value, categoryId)).subscribeOn(this.scheduler.io())
                .observeOn(this.scheduler.ui())
                .subscribe(this::onSeriesCached, this::onFilterError));
    }

    /**
     * Unlike loadCachedMovies, loading is cleared even when the result is null.
     */
    public void loadCachedSeries(String categoryId) {
        disposables.add(repository.getSeriesByCategory(categoryId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(series -> {
                    if (series != null) {
                        this.series.postValue(series);
                    }
                    setLoading(false);
                }, error -> {
                    setLoading(false);
                }));
    }

    public void onGenreMoviesLoaded(List<VodItem> result) {
        // The genre, rating and year handlers share these log tags. They clear loading only for a
        // non-null result, so a null result leaves the flag set.
        if (result != null) {
            Timber.d("loadQuestionCards3: %s", result.size());
            movies.postValue(result);
            setLoading(false);
        }
    }

    public static void logGenreMovies(List<VodItem> items) {
        // Takes only the list, matching a Consumer method reference; a null list throws at size().
        Timber.d("loadQuestionCards1: %s", items.size());
    }

    public void onGenreMoviesError(Throwable error) {
        Timber.d("loadQuestionCards4: %s", error);
        setLoading(false);
    }

    public void onRatingMoviesLoaded(List<VodItem> result) {
        if (result != null) {
            Timber.d("loadQuestionCards3: %s", result.size());
            movies.postValue(result);
            setLoading(false);
        }
    }

    public static void logRatingMovies(List<VodItem> items) {
        Timber.d("loadQuestionCards1: %s", items.size());
    }

    public void onRatingMoviesError(Throwable error) {
        Timber.d("loadQuestionCards4: %s", error);
        setLoading(false);
    }

    /**
     * Movie search results from SearchQueryListener arrive here. Unlike the filter handlers, this
     * clears loading even when the result is null.
     */
    public void onMoviesLoaded(List<VodItem> result) {
        if (result != null) {
            this.movies.postValue(result);
        }
        setLoading(false);
    }

    public void onMoviesLoadError(Throwable error) {
        setLoading(false);
    }

    /**
     * Nothing is stored here; the list is only published.
     */
    public void onYearMoviesLoaded(List<VodItem> response) {
        if (response != null) {
            Timber.d("loadQuestionCards3: %s", response.size());
            movies.postValue(response);
            setLoading(false);
        }
    }

    public void onSeriesCached(List<SeriesItem> response) {
        if (response != null) {
            // The series are stored before being posted, matching onMoviesByCategory, so later
            // loadCachedSeries calls include them.
            repository.insertSeries(response);
          series.postValue(response);
        }
        setLoading(false);
    }

    public static void logYearMovies(List<VodItem> items) {
        Timber.d("loadQuestionCards1: %s", items.size());
    }

    /**
     * Year failures are logged and clear loading; movies keeps its previous value.
     */
    public void onYearMoviesError(Throwable throwable) {
        Timber.d("loadQuestionCards4: %s", throwable);
        setLoading(false);
    }

    /**
     * Series search results arrive here; loading clears even when the result is null.
     */
    public void onSeriesLoaded(List<SeriesItem> result) {
        if (result != null) {
            series.postValue(result);
        }
        setLoading(false);
    }

    public void onSeriesLoadError(Throwable error) {
        setLoading(false);
    }

    /**
     * The cached movies of every category (all levels) that match a genre, rating or year filter
     * (FilterKey 2, 3 or 4), as one list; the repository's fetchStreams runs the matching query.
     */
    public Observable<List<VodItem>> getMoviesByFilter(FilterKey key, String value) {
        return repository.fetchStreams(ChannelModel.TYPE_FAMILY.value, key, value).flatMap(pages -> {
            // Flattens every category's streams into one list, skipping categories whose streams
            // is null. For example, categories holding 3, null and 2 streams give one list of 5.
            List<VodItem> found = new ArrayList<>();
            for (Category page : pages) {
                if (page.streams != null) {
                    found.addAll(page.streams);
                }
            }
            // Each fetchStreams emission becomes one list; an empty category list gives an empty
            // list.
            return Observable.just(found);
        });
    }
}
