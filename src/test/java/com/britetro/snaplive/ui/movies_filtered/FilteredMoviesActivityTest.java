/*
 * Exercises the grid screen that lists movies or series for one filter, chosen by an integer key
 * and a string value in its start intent. The category keys fetch from the test server and store
 * what they get in the repository. The favourite, genre, rating and year keys only read what
 * earlier grids cached, so those tests open a category grid first and wait for it. Search asks the
 * server and fills a movie list and a series list. Clicks are checked through the intents they
 * start, after the grid has been laid out so that its item views exist.
 */
package com.britetro.snaplive.ui.movies_filtered;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.ContentRepository;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;
import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilteredMoviesActivityTest {

    /**
     * Taken from TestEnv after activate, so it is the repository the screens use during each test.
     */
    private ContentRepository repository;

    @Before
    public void activate() {
        TestEnv.activate();
        repository = TestEnv.repository();
    }

    /** Starts the grid as the home screen's rows and Search button do. */
    private FilteredMoviesActivity open(int key, String value) {
        Intent intent = FilteredMoviesActivity.getStartIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("FILTER_VALUE", value);
        intent.putExtra("FILTER_KEY", key);
        return Robolectric.buildActivity(FilteredMoviesActivity.class, intent).setup().get();
    }

    /**
     * Measures and lays out the grid at 1920 by 1080 so the RecyclerView creates its item views;
     * getChildCount stays zero until this runs.
     */
    private static RecyclerView laidOut(FilteredMoviesActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.rv_movies);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1920, 1080);
        return grid;
    }

    /**
     * Clicks the laid-out item view at that position and returns the intent the click started, or
     * null if it started none.
     */
    private static Intent clickItem(FilteredMoviesActivity activity, int position) {
        laidOut(activity).getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Keeps the movies' order, so comparing with a list checks the ids and their order together.
     */
    private static List<String> movieIds(List<app.database.model.VodItem> movies) {
        List<String> ids = new ArrayList<>();
        movies.forEach(m -> ids.add(m.id));
        return ids;
    }

    @Test
    public void aMovieCategoryShowsTheServersMoviesCachesThemAndOpensDetails() {
        FilteredMoviesActivity activity = open(1, "30");
        TestEnv.await(() -> activity.movieAdapter.movies.size() == 2);
        assertEquals(2, laidOut(activity).getChildCount());
        // The fetched movies are also stored, and the other filters and screens later read them
        // from there.
        assertEquals(2, repository.getMoviesByCategory("30").blockingFirst().size());
        Intent details = clickItem(activity, 1);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("502", details.getStringExtra("MOVIE_OBJECT"));
    }

    @Test
    public void aSeriesCategoryShowsTheServersSeriesCachesThemAndOpensDetails() {
        FilteredMoviesActivity activity = open(5, "40");
        TestEnv.await(() -> activity.seriesAdapter.items.size() == 1);
        assertEquals(1, repository.getSeriesByCategory("40").blockingFirst().size());
        Intent details = clickItem(activity, 0);
        assertEquals(SeriesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("601", details.getStringExtra("SERIES_OBJECT"));
    }

    @Test
    public void theFavouriteRowsShowWhatWasMarked() {
        FilteredMoviesActivity movies = open(1, "30");
        TestEnv.await(() -> movies.movieAdapter.movies.size() == 2);
        FilteredMoviesActivity series = open(5, "40");
        TestEnv.await(() -> series.seriesAdapter.items.size() == 1);
        repository.updateMovieFavorite(1, "501"); // what the details screens' favourite buttons write
        repository.updateSeriesFavorite(1, "601");

        // Under key 1 the value "0" lists favourite movies, and only 501 was marked.
        FilteredMoviesActivity favouriteMovies = open(1, "0");
        TestEnv.await(() -> !favouriteMovies.movieAdapter.movies.isEmpty());
        assertEquals(List.of("501"), movieIds(favouriteMovies.movieAdapter.movies));
        // Under key 5 the value "-1" lists favourite series; exactly one item, 601, is expected.
        FilteredMoviesActivity favouriteSeries = open(5, "-1");
        TestEnv.await(() -> !favouriteSeries.seriesAdapter.items.isEmpty());
        assertEquals("601", favouriteSeries.seriesAdapter.items.get(0).id);
        assertEquals(1, favouriteSeries.seriesAdapter.items.size());
        // Key 6 is opened with no value at all, and the test waits until two items are laid out.
        FilteredMoviesActivity all = open(6, null);
        TestEnv.await(() -> laidOut(all).getChildCount() == 2);
    }

    @Test
    public void genreRatingAndYearSelectTheCachedMovies() {
        FilteredMoviesActivity category = open(1, "30");
        TestEnv.await(() -> category.movieAdapter.movies.size() == 2);
        // Genre Action matches both cached movies, while the rating and year filters each leave a
        // different single movie, which tells the three filters apart.
        FilteredMoviesActivity genre = open(2, "Action");
        TestEnv.await(() -> genre.movieAdapter.movies.size() == 2);
        FilteredMoviesActivity rating = open(3, "7");
        TestEnv.await(() -> !rating.movieAdapter.movies.isEmpty());
        assertEquals(List.of("501"), movieIds(rating.movieAdapter.movies));
        FilteredMoviesActivity year = open(4, "2021");
        TestEnv.await(() -> !year.movieAdapter.movies.isEmpty());
        assertEquals(List.of("502"), movieIds(year.movieAdapter.movies));
    }

    @Test
    public void aSearchOfThreeOrMoreCharactersShowsMatchingMoviesAndSeries() {
        FilteredMoviesActivity activity = open(10, "Search");
        SearchView search = activity.findViewById(R.id.search_view);
        assertEquals(activity.getString(R.string.details_search_hint), String.valueOf(search.getQueryHint()));
        // Counts the search requests already made, so the assertion below checks only the ones
        // this search adds.
        int before = TestEnv.server().requests("search_movies").size();
        // The two-character query sends no request and only the seven-character one does, so the
        // count grows by exactly one.
        search.setQuery("Ha", true);
        search.setQuery("harbour", true);
        TestEnv.await(() -> laidOut(activity).getChildCount() == 2);
        assertEquals(before + 1, TestEnv.server().requests("search_movies").size());
        // the two sections stand in the order their answers came; each item opens its details
        Intent first = clickItem(activity, 0);
        Intent second = clickItem(activity, 1);
        // Which click gave which intent depends on the order the two answers arrived in, so the
        // series intent is picked by its extra and the other one is taken as the movie.
        Intent series = first.hasExtra("SERIES_OBJECT") ? first : second;
        Intent movie = first.hasExtra("SERIES_OBJECT") ? second : first;
        assertEquals(SeriesDetailsActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("601", series.getStringExtra("SERIES_OBJECT"));
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("502", movie.getStringExtra("MOVIE_OBJECT"));

        // a new search without a matching series shows none of the earlier ones
        search.setQuery("night", true);
        // Waits until the new answer has replaced both lists: one item laid out, no series left
        // and 501 as the first movie.
        TestEnv.await(() -> laidOut(activity).getChildCount() == 1 && activity.seriesAdapter.items.isEmpty()
                && "501".equals(activity.movieAdapter.movies.get(0).id));
    }
}
