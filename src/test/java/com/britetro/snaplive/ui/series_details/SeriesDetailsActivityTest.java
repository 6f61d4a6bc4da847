/*
 * Robolectric tests drive SeriesDetailsActivity for series "601": its detail texts and backdrop,
 * the season and episode lists, the PlayerActivity intent an episode click builds, the favourite
 * button and its stored state, and the trailer button. Each test reaches the screen through open,
 * which passes the id as a String extra, runs the lifecycle and waits for the details before any
 * assertion. The favourite test first opens category "40" in the filtered grid so the repository
 * already holds the series.
 */
package com.britetro.snaplive.ui.series_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.vod.model.SourceGroup;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;
import com.britetro.snaplive.ui.player.PlayerActivity;
import com.britetro.snaplive.ui.trailerplayer.YouTubePlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsActivityTest {

    @Before
    public void activate() {
        // Runs before each test, so every activity built below finds the environment TestEnv
        // prepares.
        TestEnv.activate();
    }

    /** Opens a series as the home rows and the grid do, and waits for the server's answer. */
    static SeriesDetailsActivity open(String seriesId) {
        Intent intent = SeriesDetailsActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("SERIES_OBJECT", seriesId);
        SeriesDetailsActivity activity = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        // setup returns before the server has answered, so this polls until seriesDetail is set;
        // earlier assertions would read empty views.
        TestEnv.await(() -> activity.seriesDetail != null);
        return activity;
    }

    private static String row(ListView list, int position) {
        // A null convertView makes the adapter build a new row, so rows can be read even if the
        // ListView never laid them out.
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(R.id.tv_group_name)).getText().toString();
    }

    @Test
    public void aSeriesShowsItsDetailsFromTheServer() {
        SeriesDetailsActivity activity = open("601");
        assertEquals("Harbour Lights", activity.detailsBinding.titleText.getText().toString());
        assertEquals("Families of a fishing town keep the lighthouse running.",
                activity.detailsBinding.plotText.getText().toString());
        assertEquals("Ruth Ames, Ken Ito", activity.detailsBinding.castText.getText().toString());
        assertEquals("Maya Stone", activity.detailsBinding.directorText.getText().toString());
        assertEquals("Drama", activity.detailsBinding.genreText.getText().toString());
        assertEquals("2017-09-01", activity.detailsBinding.releaseDateText.getText().toString());
        assertEquals(View.VISIBLE, activity.detailsBinding.directorLayout.getVisibility());
        // The test waits for the backdrop's drawable instead of expecting it as soon as the texts
        // are there.
        TestEnv.await(() -> activity.detailsBinding.backgroundImage.getDrawable() != null);
    }

    @Test
    public void aSeasonShowsItsEpisodesAndAnEpisodePlaysTheSeasonFromIt() {
        SeriesDetailsActivity activity = open("601");
        ListView seasons = activity.detailsBinding.seasonList;
        ListView episodes = activity.detailsBinding.episodeList;
        // Before any click the episode list already shows a season other than the second, starting
        // with "The Beacon".
        assertEquals(2, seasons.getAdapter().getCount());
        assertEquals("Season: 2", row(seasons, 1));
        assertEquals("The Beacon", row(episodes, 0));

        // Clicks the second season with no row view; its two episodes then replace the list.
        seasons.performItemClick(null, 1, 0);
        assertEquals(2, episodes.getAdapter().getCount());
        assertEquals("Storm Season", row(episodes, 0));
        assertEquals("Safe Harbour", row(episodes, 1));

        // Clicking the second episode starts PlayerActivity with the whole season as one
        // SourceGroup, whose groupId, 1, equals the clicked position.
        episodes.performItemClick(null, 1, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        SourceGroup group = started.getParcelableExtra("VOD_ITEM_LIST");
        assertEquals(1, group.groupId);
        // Addresses follow baseUrl/series/user/password/episodeId.mp4, so episode 60122 gives base
        // + "60122.mp4".
        String base = TestEnv.server().baseUrl() + "/series/user/pass/";
        assertEquals(base + "60121.mp4", group.sources.get(0).uri.toString());
        assertEquals(base + "60122.mp4", group.sources.get(1).uri.toString());
        assertEquals("Safe Harbour", group.sources.get(1).subtitle);

        // a password is put into the address as it is
        activity.viewModel.repository.setPassword("p$1\\s");
        // In Java source "p$1\\s" is p, $, 1, backslash, s; both $1 and backslash are special in
        // regex replacement strings, yet the address must keep them unchanged.
        episodes.performItemClick(null, 0, 0);
        // Each getNextStartedActivity call consumes one started intent, so this is the one from
        // the click on position 0.
        group = shadowOf(activity).getNextStartedActivity().getParcelableExtra("VOD_ITEM_LIST");
        assertEquals(TestEnv.server().baseUrl() + "/series/user/p$1\\s/60121.mp4", group.sources.get(0).uri.toString());
    }

    @Test
    public void favouriteTogglesItsLabelAndPersists() {
        // the user reaches the series through its category grid, which caches the category's series
        Intent grid = FilteredMoviesActivity.getStartIntent(RuntimeEnvironment.getApplication());
        // Key 5 and value "40" are passed as given; the await below sees their effect as category
        // "40" holding one series.
        grid.putExtra("FILTER_KEY", 5);
        grid.putExtra("FILTER_VALUE", "40");
        Robolectric.buildActivity(FilteredMoviesActivity.class, grid).setup();
        app.data.ContentRepository repository = TestEnv.repository();
        // Waiting for exactly one cached entry makes sure the grid has filled the repository
        // before the details screen opens.
        TestEnv.await(() -> repository.getSeriesByCategory("40").blockingFirst().size() == 1);

        SeriesDetailsActivity activity = open("601");
        String add = activity.getString(R.string.add_fav);
        String remove = activity.getString(R.string.remove_fav);
        // The label starts on add_fav while 601 is not yet a favourite.
        assertEquals(add, activity.detailsBinding.favoriteButton.getText().toString());
        activity.detailsBinding.favoriteButton.performClick();
        assertEquals(remove, activity.detailsBinding.favoriteButton.getText().toString());
        assertEquals("601", repository.getFavoriteSeries().blockingFirst().get(0).id);
        // A newly built screen for the same series reads the stored state and starts on
        // remove_fav.
        assertEquals(remove, open("601").detailsBinding.favoriteButton.getText().toString());

        activity.detailsBinding.favoriteButton.performClick();
        assertEquals(add, activity.detailsBinding.favoriteButton.getText().toString());
        assertFalse(repository.isSeriesFavorite("601"));
    }

    @Test
    public void theTrailerButtonOpensTheSeriesTrailer() {
        SeriesDetailsActivity activity = open("601");
        assertEquals(View.VISIBLE, activity.detailsBinding.trailerButton.getVisibility());
        activity.detailsBinding.trailerButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the series' trailer id as the server gave it, not an address.
        assertEquals("HarbourLts1", started.getStringExtra("trailer_link"));
    }
}
