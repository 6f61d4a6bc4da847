/*
 * Checks the screen that shows cached series in one row per category, where a click on an item
 * opens the series details. Rows only show series that are already stored, so the test first opens
 * the grid for series category 40 and waits until its one series is cached, then opens the rows
 * screen at level "0". It finds the Drama row with the row helper from the movies test, lays out
 * that row's inner list so its items exist, and reads the started intent from the activity's
 * shadow.
 */
package com.britetro.snaplive.ui.series;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.movies.MoviesActivityTest;
import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;
import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    @Test
    public void aCategoryShowsRowsOfTheCachedSeriesAndAnItemOpensDetails() {
        TestEnv.activate();
        Intent grid = FilteredMoviesActivity.getStartIntent(RuntimeEnvironment.getApplication());
        grid.putExtra("FILTER_KEY", 5);
        grid.putExtra("FILTER_VALUE", "40");
        Robolectric.buildActivity(FilteredMoviesActivity.class, grid).setup();
        TestEnv.await(() -> TestEnv.repository().getSeriesByCategory("40").blockingFirst().size() == 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class);
        intent.putExtra("LEVEL_KEY", "0");
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        TestEnv.await(() -> !activity.adapter.sections.isEmpty());
        RecyclerView series = MoviesActivityTest.row(activity.findViewById(R.id.rv_series), "Drama")
                .findViewById(R.id.rv_content_data);
        // An UNSPECIFIED measure followed by a fixed layout makes the inner list create its item
        // views before the click.
        series.measure(0, 0);
        series.layout(0, 0, 1920, 400);
        series.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("601", details.getStringExtra("SERIES_OBJECT"));
    }
}
