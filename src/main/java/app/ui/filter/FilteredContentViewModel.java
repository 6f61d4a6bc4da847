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

import g.a.e_2;
import g.a.p.b_2;

import java.util.ArrayList;
import java.util.List;

import l.a.a;

/**
 * Holds the movie and series lists for the filtered screen; every load ends by clearing the
 * loading flag, on success and on error.
 */
public class FilteredContentViewModel extends BaseViewModel<Object> {

    public final MutableLiveData<List<VodItem>> movies = new MutableLiveData<>();
    public final MutableLiveData<List<SeriesItem>> series = new MutableLiveData<>();

    public FilteredContentViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    public void loadMovies() {
        setLoading(true);
        b_2 disposables = this.disposables;
        ContentRepository contentRepository = this.repository;
        // Loads all favourite movies; a null result keeps the previous list.
        disposables.c(contentRepository.getAllChannels()
                .i(this.scheduler.io())
                .f(this.scheduler.ui())
                .g(movies -> {
                    if (movies != null) {
                        this.movies.postValue(movies);
                    }
                    setLoading(false);
                }, throwable -> setLoading(false)));
    }

    // Loads the category when the key is a category id, otherwise searches for it.
    public void filterMovies(String categoryId, Boolean isCategoryType) {
        // A null flag throws when unboxed.
        if (isCategoryType) {
            loadMoviesByCategory(categoryId);
        } else {
            searchMovies(categoryId);
        }
    }


    public void loadSeries() {
        setLoading(true);
        b_2 disposables = this.disposables;
        ContentRepository contentRepository = this.repository;
        disposables.c(contentRepository.getAllMovies()
                .i(this.scheduler.io())
                .f(this.scheduler.ui())
                .g(series -> {
                    if (series != null) {
                        this.series.postValue(series);
                    }
                    setLoading(false);
                }, throwable -> setLoading(false)));
    }


    /**
     * Fetches a category's movies from the server and stores them locally before publishing.
     */
    public final void loadMoviesByCategory(String categoryId) {
        setLoading(true);
        b_2 disposables = this.disposables;
        ContentRepository contentRepository = this.repository;
        disposables.c(contentRepository.getChannelList(contentRepository.fetchJson(FetchMode.MODE_MOVIES_LIST.value, FetchMode.MODE_CAT_ID.value, categoryId))
                .f(this.scheduler.io())
                .b(this.scheduler.ui())
                .c(this::onMoviesByCategory, this::onFilterError));
    }

    public void onMoviesByCategory(List<VodItem> response) {
        if (response != null) {
            // Results are written to the repository before being shown, so a later getAllMovies
            // includes them.
            repository.insertMovies(response);
            this.movies.postValue(response);
        }
        setLoading(false);
    }

    public void onFilterError(Throwable throwable) {
        setLoading(false);
    }

    // Loads the category when the key is a category id, otherwise searches for it.
    public void filterSeries(String categoryId, Boolean isCategoryType) {
        if (isCategoryType) {
            loadSeriesByCategory(categoryId);
        } else {
            searchSeries(categoryId);
        }
    }

    /**
     * Loading is not set here; it only clears on a non-null result or an error.
     */
    public void searchMovies(String searchKey) {
        disposables.c(repository.getChannelsByParent(searchKey)
                .i(scheduler.io())
                .f(scheduler.ui())
                .g(movies -> {
                    // A null result leaves loading set.
                    if (movies != null) {
                        this.movies.postValue(movies);
                        setLoading(false);
                    }
                }, error -> {
                    setLoading(false);
                }));
    }

    /**
     * Same flow as the movie category load, using onSeriesCached to store and publish.
     */
    public final void loadSeriesByCategory(String categoryId) {
        setLoading(true);
        b_2 disposables = this.disposables;
        ContentRepository contentRepository = this.repository;
        disposables.c(contentRepository.getSearchResults(contentRepository.fetchJson(FetchMode.MODE_SERIES_LIST.value, FetchMode.MODE_CAT_ID.value, categoryId)).f(this.scheduler.io())
                .b(this.scheduler.ui())
                .c(this::onSeriesCached, this::onFilterError));
    }

    /**
     * Unlike searchMovies, loading is cleared even when the result is null.
     */
    public void searchSeries(String searchKey) {
        disposables.c(repository.getCategoryOptions(searchKey)
                .i(scheduler.io())
                .f(scheduler.ui())
                .g(series -> {
                    if (series != null) {
                        this.series.postValue(series);
                    }
                    setLoading(false);
                }, error -> {
                    setLoading(false);
                }));
    }

    /**
     * Loading only clears when the result is non-null.
     */
    public void onSearchMoviesLoaded(List<VodItem> parse) {
        if (parse != null) {
            a.a("loadQuestionCards3: %s", parse.size());
            movies.postValue(parse);
            setLoading(false);
        }
    }

    /**
     * Throws on a null list since size() is called directly.
     */
    public static void logSearchRequested(List<VodItem> it) {
        a.a("loadQuestionCards1: %s", it.size());
    }

    public void onSearchMoviesError(Throwable error) {
        l.a.a.a("loadQuestionCards4: %s", error);
        setLoading(false);
    }

    public void onMoviesFetched(List<VodItem> parse) {
        if (parse != null) {
            a.a("loadQuestionCards3: %s", parse.size());
            movies.postValue(parse);
            setLoading(false);
        }
    }

    public static void logMoviesRequested(List<VodItem> it) {
        a.a("loadQuestionCards1: %s", it.size());
    }

    public void onMoviesFetchError(Throwable error) {
        l.a.a.a("loadQuestionCards4: %s", error);
        setLoading(false);
    }

    /**
     * Loading clears even for a null result, which keeps the previous list.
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
     * Despite the name, nothing is stored here; the list is only published.
     */
    public void onMoviesCached(List<VodItem> response) {
        if (response != null) {
            a.a("loadQuestionCards3: %s", response.size());
            movies.postValue(response);
            setLoading(false);
        }
    }

    /**
     * Stores the series in the repository, then publishes them; loading clears either way.
     */
    public void onSeriesCached(List<SeriesItem> response) {
        if (response != null) {
            repository.insertSeries(response);
          series.postValue(response);
        }
        setLoading(false);
    }

    public static void logSeriesRequested(List<VodItem> it) {
        a.a("loadQuestionCards1: %s", it.size());
    }

    public void onMoviesCacheError(Throwable throwable) {
        l.a.a.a("loadQuestionCards4: %s", throwable);
        setLoading(false);
    }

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
    public e_2<List<VodItem>> getMoviesByFilter(FilterKey key, String value) {
        return repository.fetchStreams(ChannelModel.TYPE_FAMILY.value, key, value).c(pages -> {
            List<VodItem> found = new ArrayList<>();
            for (Category page : pages) {
                if (page.streams != null) {
                    found.addAll(page.streams);
                }
            }
            return e_2.e(found);
        });
    }
}
