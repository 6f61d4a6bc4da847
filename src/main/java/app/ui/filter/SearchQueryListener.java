/*
 * When a query is submitted, starts a movie search and a series search through the activity's
 * FilteredContentViewModel. Its onMoviesLoaded and onSeriesLoaded post the results to the movies
 * and series LiveData.
 */
package app.ui.filter;

import androidx.appcompat.widget.SearchView;

import app.iptv.model.FetchMode;

import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final FilteredMoviesActivity activity;

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone never starts a search; returning false leaves the SearchView's default
        // handling in place.
        return false;
    }

    public SearchQueryListener(FilteredMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Search only once at least three characters were entered.
        if (!query.isEmpty() && query.length() >= 3) {
            FilteredContentViewModel viewModel = activity.viewModel;
            viewModel.setLoading(true);
            viewModel.disposables.add(viewModel.repository.getMovies(viewModel.repository.fetchJson(FetchMode.MODE_SEARCH_MOVIES.value, FetchMode.MODE_SEARCH.value, query))
                    .subscribeOn(viewModel.scheduler.io())
                    .observeOn(viewModel.scheduler.ui())
                    .subscribe(movies -> viewModel.onMoviesLoaded(movies), error -> viewModel.onMoviesLoadError(error)));

            // Both searches run at the same time and share one loading flag, so whichever finishes
            // first clears it while the other may still be running.
            viewModel.setLoading(true);
            viewModel.disposables.add(viewModel.repository.getSeries(viewModel.repository.fetchJson(FetchMode.MODE_SEARCH_SERIES.value, FetchMode.MODE_SEARCH.value, query))
                    .subscribeOn(viewModel.scheduler.io())
                    .observeOn(viewModel.scheduler.ui())
                    .subscribe(series -> viewModel.onSeriesLoaded(series), error -> viewModel.onSeriesLoadError(error)));
        }
        // Returning false lets the SearchView also perform its default submit action.
        return false;
    }
}
