package app.ui.filter;

import androidx.appcompat.widget.SearchView;

import app.iptv.model.FetchMode;

import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;

/**
 * Search box listener that starts a movie search and a series search on submit.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final FilteredMoviesActivity activity;

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves the default behavior for text changes.
        return false;
    }

    public SearchQueryListener(FilteredMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        FetchMode fetchKey = FetchMode.MODE_SEARCH;

        // Search only once at least three characters were entered.
        if (!query.isEmpty() && query.length() >= 3) {
            // Both searches use the same view model, so loading is cleared by whichever result
            // arrives first.
            FilteredContentViewModel movieModel = activity.viewModel;
            movieModel.setLoading(true);
            movieModel.disposables.add(movieModel.repository.getMovies(movieModel.repository.fetchJson(FetchMode.MODE_SEARCH_MOVIES.value, fetchKey.value, query))
                    .subscribeOn(movieModel.scheduler.io())
                    .observeOn(movieModel.scheduler.ui())
                    .subscribe(movies -> movieModel.onMoviesLoaded(movies), error -> movieModel.onMoviesLoadError(error)));

            FilteredContentViewModel seriesModel = activity.viewModel;
            seriesModel.setLoading(true);
            seriesModel.disposables.add(seriesModel.repository.getSeries(seriesModel.repository.fetchJson(FetchMode.MODE_SEARCH_SERIES.value, fetchKey.value, query))
                    .subscribeOn(seriesModel.scheduler.io())
                    .observeOn(seriesModel.scheduler.ui())
                    .subscribe(series -> seriesModel.onSeriesLoaded(series), error -> seriesModel.onSeriesLoadError(error)));
        }
        // Returning false lets the search view keep its default submit handling.
        return false;
    }
}
