/*
 * Checks the screen that groups cached movies into one horizontal row per category, and provides
 * the row helper that other tests reuse. Rows only show movies that are already cached, so
 * openFamilyLevel first opens the grid for category 30 and waits until its two movies are stored,
 * and only then opens the rows screen. The row helper lays the outer list out at a fixed screen
 * size, because a RecyclerView creates no child views until it is laid out, and then finds a row
 * by its title text.
 */
package com.britetro.snaplive.ui.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;
import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoviesActivityTest {

    /**
     * Returns the first laid-out row whose title equals title, or fails the test with an
     * AssertionError that names it; rows that fall outside the 1920 by 1080 area are never created
     * and so cannot be found.
     */
    public static View row(RecyclerView rows, String title) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1920, 1080);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_content_title);
            if (name != null && title.equals(name.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens the family level's rows after the user has opened the Action category (which caches its movies). */
    private static MoviesActivity openFamilyLevel() {
        TestEnv.activate();
        // the movies of a category are cached when the user opens it from the home screen
        Intent grid = FilteredMoviesActivity.getStartIntent(RuntimeEnvironment.getApplication());
        grid.putExtra("FILTER_KEY", 1);
        grid.putExtra("FILTER_VALUE", "30");
        Robolectric.buildActivity(FilteredMoviesActivity.class, grid).setup();
        TestEnv.await(() -> TestEnv.repository().getMoviesByCategory("30").blockingFirst().size() == 2);

        Intent intent = MoviesActivity.getStartIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("FILTER_KEY", 7);
        intent.putExtra("LEVEL_KEY", "0");
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class, intent).setup().get();
        TestEnv.await(() -> !activity.adapter.sections.isEmpty());
        return activity;
    }

    @Test
    public void aLevelShowsRowsOfTheCachedMoviesByCategoryAndAnItemOpensDetails() {
        MoviesActivity activity = openFamilyLevel();
        RecyclerView movies = row(activity.findViewById(R.id.rv_movies), "Action").findViewById(R.id.rv_content_data);
        // A measure spec of 0 is UNSPECIFIED, so the inner list sizes itself freely before the
        // fixed layout below makes its item views exist.
        movies.measure(0, 0);
        movies.layout(0, 0, 1920, 400);
        assertEquals(2, movies.getAdapter().getItemCount());
        // Clicking the first item is expected to open the details of 501, the first of the
        // category's two movies.
        movies.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("501", details.getStringExtra("MOVIE_OBJECT"));
    }

    @Test
    public void aRowViewReusedForAnEmptyGroupShowsNothingOfTheGroupBefore() {
        MoviesActivity activity = openFamilyLevel();
        List<String> names = new ArrayList<>();
        activity.adapter.sections.forEach(group -> names.add(group.name));
        // The holder is created and bound by hand with view type 1 so that one view can be bound
        // twice in a row, as happens when a row view that scrolled away is reused.
        RecyclerView.ViewHolder row = activity.adapter.createViewHolder(activity.findViewById(R.id.rv_movies), 1);
        activity.adapter.bindViewHolder(row, names.indexOf("Action"));
        // Binding an empty group after Action must clear both the title and the inner adapter;
        // anything left over would still show Action's title or items.
        activity.adapter.bindViewHolder(row, names.indexOf("Family Films")); // nothing of it is cached
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_content_title)).getText().toString());
        assertNull(((RecyclerView) row.itemView.findViewById(R.id.rv_content_data)).getAdapter());
    }
}
