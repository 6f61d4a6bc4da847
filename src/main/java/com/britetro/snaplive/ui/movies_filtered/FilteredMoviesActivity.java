/*
 * Shows filtered movies or series in a grid. onCreate reads FILTER_KEY and FILTER_VALUE and picks
 * a path: a movie category (1), genre, rating or year (2 to 4), a series category (5), all movies
 * and series (6), or a search box (10). Paths that start RxJava work subscribe on the io
 * scheduler, observe on the ui scheduler and keep the subscription in viewModel.disposables.
 * Results reach the screen through viewModel.movies and viewModel.series. Single-list paths
 * install one adapter and append each emission, while paths 6 and 10 use a ConcatAdapter in which
 * each emission replaces its section.
 */
package com.britetro.snaplive.ui.movies_filtered;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding2.ActivityFilteredMoviesBindingBase;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.ui.cards.MovieAdapter;
import app.ui.filter.FilterButtonListener;
import app.ui.filter.FilteredContentViewModel;
import app.ui.filter.SearchQueryListener;
import app.series.list.SeriesAdapter;
import app.util.ViewModelFactory;
import app.iptv.model.FilterKey;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;

import androidx.recyclerview.widget.ConcatAdapter;

import java.util.List;

/*
This activity handles the display of filtered movies.
Content is loaded depending on the filter key extra.
 */
public class FilteredMoviesActivity extends DataBindingActivity {

    /**
     * gridLayoutManager, viewModelFactory, movieAdapter and seriesAdapter are never assigned in
     * this class, so they must be set before onCreate runs.
     */
    public GridLayoutManager gridLayoutManager;

    public ActivityFilteredMoviesBindingBase contentBinding;

    public ViewModelFactory viewModelFactory;

    public FilteredContentViewModel viewModel;

    public MovieAdapter movieAdapter;

    public SeriesAdapter seriesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filtered_movies;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilteredContentViewModel.class);
        return viewModel;
    }

    /**
     * Replaces the movie section and adds movieAdapter to the concat adapter; an empty result
     * (a search without matching movies) empties the section.
     */
    public void submitMovies(ConcatAdapter concatAdapter, List items) {
        if (items.size() > 0) {
            movieAdapter.movies.clear();
            movieAdapter.movies.addAll(items);
            movieAdapter.notifyDataSetChanged();
            // Runs on every non-empty emission; adding an adapter that is already there does nothing.
            concatAdapter.addAdapter(movieAdapter);
        } else {
            // The adapter stays in the concat adapter with zero items, so its section takes no
            // rows until a later non-empty result fills it again.
            movieAdapter.movies.clear();
            movieAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as submitMovies for the series section; an empty result empties it.
     */
    public void submitSeries(ConcatAdapter concatAdapter, List items) {
        if (items.size() > 0) {
            seriesAdapter.items.clear();
            seriesAdapter.items.addAll(items);
            seriesAdapter.notifyDataSetChanged();
            concatAdapter.addAdapter(seriesAdapter);
        } else {
            seriesAdapter.items.clear();
            seriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds without clearing. Two emissions of 20 and then 10 movies leave 30 in the grid.
     */
    public void appendMovies(List items) {
        movieAdapter.movies.addAll(items);
        movieAdapter.notifyDataSetChanged();
    }

    /**
     * Series counterpart of appendMovies, used only by path 5.
     */
    public void appendSeries(List items) {
        seriesAdapter.items.addAll(items);
        seriesAdapter.notifyDataSetChanged();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FilteredMoviesActivity.class);
    }

    /**
     * Static helper that asks the input method service to show the soft keyboard for the given
     * view with no extra flags. It does nothing if the service is unavailable.
     */
    public static void showKeyboard(FilteredMoviesActivity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Each call builds a fresh ConcatAdapter and observes both lists. Adapters join it only on
     * their first non-empty result, and ConcatAdapter appends to the end. So if series results
     * arrive before movies, the series section is shown above the movies.
     */
    public final void setupSearchAdapter() {
        ConcatAdapter concatAdapter = new ConcatAdapter();
        contentBinding.recyclerView.setAdapter(concatAdapter);
        viewModel.movies.observe(this, movies -> {
            submitMovies(concatAdapter, movies);
        });
        viewModel.series.observe(this, series -> {
            submitSeries(concatAdapter, series);
        });
    }

    /**
     * The grid shows movies only, and each emission of viewModel.movies is appended to what is
     * already shown.
     */
    public final void useDefaultAdapter() {
        contentBinding.recyclerView.setAdapter(movieAdapter);
        viewModel.movies.observe(this, this::appendMovies);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass holds the binding under its general type; the cast exposes recyclerView
        // and searchView.
        contentBinding = (ActivityFilteredMoviesBindingBase) binding;
        // viewModel is assigned only in createViewModel, so that must have run inside
        // super.onCreate.
        viewModel.setView(this);
        // The layout manager and animator are set once here, before any path installs an adapter.
        contentBinding.recyclerView.setLayoutManager(gridLayoutManager);
        contentBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        Intent intent = getIntent();

        // Without a FILTER_KEY extra, the key defaults to FilterKey.CONTENT_MOVIES_CATEGORY.value.
        // Keys with no case below load nothing and leave the grid without an adapter.
        int filterKey = intent.getIntExtra("FILTER_KEY", FilterKey.CONTENT_MOVIES_CATEGORY.value);
        String filterValue = intent.getStringExtra("FILTER_VALUE");

        switch (filterKey) {
            case 1: {
                // The value "0" skips the category check and loads every movie through loadMovies.
                // Any other value goes to repository.isMovieCategoryUncached, and its result is
                // passed with the value to filterMovies.
                if (!filterValue.equals("0")) {
                    viewModel.setLoading(true);
                    // The check runs on the io scheduler, and filterMovies or onFilterError runs
                    // on the ui scheduler. The grid is attached right after subscribing, and
                    // results arrive through viewModel.movies rather than this callback.
                    viewModel.disposables.add(viewModel.repository.isMovieCategoryUncached(filterValue)
                            .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
                            .subscribe(result -> viewModel.filterMovies(filterValue, result),
                                    throwable -> viewModel.onFilterError(throwable)));
                    useDefaultAdapter();
                } else {
                    viewModel.loadMovies();
                    useDefaultAdapter();
                }
            }
            break;
            case 2: {
                viewModel.setLoading(true);
                // doOnNext sits above subscribeOn, so the logging also runs on the io scheduler.
                // Only the result and error callbacks cross to the ui scheduler.
                viewModel.disposables.add(viewModel.getMoviesByFilter(FilterKey.CONTENT_GENRE, filterValue)
                        .doOnNext(FilteredContentViewModel::logGenreMovies)
                        .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
                        .subscribe(result -> viewModel.onGenreMoviesLoaded(result),
                                throwable -> viewModel.onGenreMoviesError(throwable)));
                useDefaultAdapter();
            }
            break;
            case 3: {
                viewModel.setLoading(true);
                viewModel.disposables.add(viewModel.getMoviesByFilter(FilterKey.CONTENT_RATING, filterValue)
                        .doOnNext(FilteredContentViewModel::logRatingMovies)
                        .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
                        .subscribe(result -> viewModel.onRatingMoviesLoaded(result),
                                throwable -> viewModel.onRatingMoviesError(throwable)));
                useDefaultAdapter();
            }
            break;
            case 4: {
                viewModel.setLoading(true);
                viewModel.disposables.add(viewModel.getMoviesByFilter(FilterKey.CONTENT_YEAR, filterValue)
                        .doOnNext(FilteredContentViewModel::logYearMovies)
                        .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
                        .subscribe(result -> viewModel.onYearMoviesLoaded(result),
                                throwable -> viewModel.onYearMoviesError(throwable)));
                useDefaultAdapter();
            }
            break;
            case 5: {
                // The value "-1" loads every series through loadSeries. Any other value is checked
                // with repository.isSeriesCategoryUncached and then passed to filterSeries.
                if (!filterValue.equals("-1")) {
                    viewModel.disposables.add(viewModel.repository.isSeriesCategoryUncached(filterValue)
                            .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
                            .subscribe(result -> viewModel.filterSeries(filterValue, result),
                                    throwable -> viewModel.onFilterError(throwable)));
                } else {
                    viewModel.loadSeries();
                }
                // This is the one path that shows series only: seriesAdapter fills the grid and
                // each emission is appended.
                contentBinding.recyclerView.setAdapter(seriesAdapter);
                viewModel.series.observe(this, this::appendSeries);
            }
            break;
            case 6: {
                // Both loads start before setupSearchAdapter subscribes, so movies and series end
                // up as two sections of one concat adapter.
                viewModel.loadMovies();
                viewModel.loadSeries();
                setupSearchAdapter();
            }
            break;

            case 10: {
                contentBinding.searchView.setVisibility(View.VISIBLE);
                contentBinding.searchView.requestFocus();
                // Recolors the SearchView's inner text field to white with a gray hint, and swaps
                // its close and search icons.
                EditText searchEditText = contentBinding.searchView.findViewById(R.id.search_src_text);
                searchEditText.setTextColor(getResources().getColor(R.color.white));
                searchEditText.setHintTextColor(getResources().getColor(R.color.gray));
                // A click on the text field is handled by a FilterButtonListener built with this
                // activity.
                searchEditText.setOnClickListener(new FilterButtonListener(this));
                ImageView closeButton = contentBinding.searchView.findViewById(R.id.search_close_btn);
                closeButton.setImageResource(R.drawable.ic_baseline_close_white);
                ImageView searchButton = contentBinding.searchView.findViewById(R.id.search_button);
                searchButton.setImageResource(R.drawable.ic_baseline_search_24);
                // setIconified(false) expands the search box. clearFocus after it leaves the box
                // expanded but without focus, which undoes the requestFocus above.
                contentBinding.searchView.setIconified(false);
                contentBinding.searchView.clearFocus();
                // Query text events go to a SearchQueryListener built with this activity. This
                // case starts no load itself; the concat adapter fills only when the view model's
                // lists emit.
                contentBinding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
                setupSearchAdapter();
            }
            break;

        }

    }


}
