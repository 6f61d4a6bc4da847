/*
 * Robolectric tests of the home screen's rows, buttons, preview card, back dialog and timed
 * reload. home() activates through TestEnv and records channel "102" as most watched. It then
 * builds MainActivity from the returned intent and waits until all adapters exist and the category
 * and channel rows have items. The controller is kept in a field so tests can pause and resume the
 * activity. clickCardOf focuses a menu button so its row fills mItemsRecyclerView, clicks one
 * card, keeps the card's first text in cardText and returns the intent that was started. Expected
 * titles, ids and extras, such as "Snow Day" with id "504", come from the catalogue the server
 * serves.
 */
package com.britetro.snaplive.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.ContentRepository;
import app.databinding2.HomeBinding;
import app.iptv.model.ChannelType;
import app.database.model.ItemSettings;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by home() and used by the reload test to pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Overwritten by each clickCardOf call, so it always holds the text of the last clicked card.
     */
    private String cardText;

    /** Home as the login screen opens it after an accepted activation, once its rows have arrived. */
    private MainActivity home() {
        Intent intent = TestEnv.activate();
        // the live screen records each channel it plays as most watched; the home channels row shows them
        TestEnv.repository().insertItemSettings(new ItemSettings("102", false, false, ChannelType.MOST_WATCHED.value));
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // The rows load independently and asynchronously, so every adapter is waited for before
        // tests look at any row.
        TestEnv.await(() -> activity.latestMoviesAdapter != null && activity.latestSeriesAdapter != null && activity.trendsAdapter != null
                && activity.movieCategoryAdapter.getItemCount() > 0 && activity.seriesCategoryAdapter.getItemCount() > 0
                && activity.channelAdapter.getItemCount() > 0);
        // Each call pops one queued started intent, so the empty loop drains them all. Afterwards
        // getNextStartedActivity returns only intents caused by the test's own actions.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the login screen's permission request
        }
        return activity;
    }

    /** Focuses a menu button (its row shows in the list), then clicks the row's card n; returns what it opened. */
    private Intent clickCardOf(MainActivity activity, View button, int n) {
        RecyclerView rows = activity.binding.mItemsRecyclerView;
        button.requestFocus();
        // Idling runs the focus callbacks that swap the list's adapter, before the test waits for
        // the new row's children.
        shadowOf(Looper.getMainLooper()).idle();
        // At least n + 1 children must exist for getChildAt(n) to return a card. For example, n =
        // 1 waits for two cards.
        TestEnv.await(() -> rows.getChildCount() > n);
        View card = rows.getChildAt(n);
        cardText = textOf(card);
        card.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Searches depth-first and returns the text of the first TextView found, or null when the view
     * tree holds none. For example, a card holding an image and then a title yields the title.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Because the instanceof test sits in the loop condition, a view that is neither text nor
        // group skips the loop and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textOf(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void theRowsShowTheServersLatestItemsCategoriesAndWatchedChannels() {
        MainActivity activity = home();
        HomeBinding b = activity.binding;
        ContentRepository repository = activity.viewModel.repository;
        // M14 the channels row is shown first, its button holding focus
        assertSame(activity.channelAdapter, b.mItemsRecyclerView.getAdapter());
        assertTrue(b.mLiveButton.isFocused());
        // M1 the announcement carries the account's messages
        assertEquals(repository.getUserMessage() + "  " + repository.getMessage(), b.mAnnouncementText.getText().toString());
        // M2 the newest movie is the hero card
        assertEquals("Snow Day", b.mCardTitleText.getText().toString());
        // The description shows the plot of the first latest movie, the same one whose title fills
        // the hero card.
        assertEquals(activity.latestMoviesAdapter.movies.get(0).plot, b.mCardDescriptionText.getText().toString());
        assertEquals("504", activity.latestMoviesAdapter.movies.get(0).id);
        // Three latest movies and three trends are expected, and the newest series is id "602".
        assertEquals(3, activity.latestMoviesAdapter.getItemCount());
        assertEquals("602", activity.latestSeriesAdapter.items.get(0).id);
        assertEquals(3, activity.trendsAdapter.getItemCount());
        // the poster comes through the image loader from the server
        TestEnv.await(() -> b.mPosterImage.getDrawable() != null);

        // M3 latest movies: click opens the movie's details
        Intent opened = clickCardOf(activity, b.mLatestMoviesButton, 0);
        assertEquals("com.britetro.snaplive.ui.movie_details.MovieDetailsActivity", opened.getComponent().getClassName());
        assertEquals("Snow Day", cardText);
        // The extra carries the movie's id as a string, not the movie object its key names.
        assertEquals("504", opened.getStringExtra("MOVIE_OBJECT"));
        // M4 latest series
        opened = clickCardOf(activity, b.mLatestSeriesButton, 0);
        assertEquals("com.britetro.snaplive.ui.series_details.SeriesDetailsActivity", opened.getComponent().getClassName());
        assertEquals("Pip and Pebble", cardText);
        assertEquals("602", opened.getStringExtra("SERIES_OBJECT"));
        // M5 trends: the first trend is a movie
        opened = clickCardOf(activity, b.mTrendsButton, 0);
        assertEquals("com.britetro.snaplive.ui.movie_details.MovieDetailsActivity", opened.getComponent().getClassName());
        assertEquals("Night Chase", cardText);
        assertEquals("501", opened.getStringExtra("MOVIE_OBJECT"));
        // M6 movie categories (after the app's own Favorite row) -> filtered grid key 1
        opened = clickCardOf(activity, b.mMovieCategoriesButton, 1);
        assertEquals("com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity", opened.getComponent().getClassName());
        // The default of -9 makes a missing FILTER_KEY extra fail the check instead of passing
        // silently.
        assertEquals(1, opened.getIntExtra("FILTER_KEY", -9));
        assertEquals("Action", cardText);
        assertEquals("30", opened.getStringExtra("FILTER_VALUE"));
        // M7 series categories -> filtered grid key 5
        opened = clickCardOf(activity, b.mSeriesCategoriesButton, 1);
        assertEquals(5, opened.getIntExtra("FILTER_KEY", -9));
        assertEquals("Drama", cardText);
        assertEquals("40", opened.getStringExtra("FILTER_VALUE"));
        // M8 watched channels -> live at that channel
        opened = clickCardOf(activity, b.mLiveButton, 0);
        assertEquals("com.britetro.snaplive.ui.live.LiveActivity", opened.getComponent().getClassName());
        // The live screen gets 0 here, not the channel id "102". The default of 100 catches a
        // missing extra.
        assertEquals(0, opened.getIntExtra("LIVE_OBJECT", 100));
    }

    @Test
    public void withNoLatestMoviesTheOtherRowsStillShow() throws Exception {
        Intent intent = TestEnv.activate();
        // The catalogue is copied with latest_movies emptied and served by a second server on a
        // free port, signed with TestEnv.KEY. The service URL property points the app at that
        // server.
        com.google.gson.JsonObject catalogue = server.Server.loadCatalogue();
        catalogue.getAsJsonObject("latest").add("latest_movies", new com.google.gson.JsonArray());
        java.nio.file.Path file = java.nio.file.Files.createTempFile("catalogue", ".json");
        java.nio.file.Files.write(file, catalogue.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        server.Server noLatest = server.Server.start(0, TestEnv.KEY, file);
        System.setProperty("snaplive.service.url", noLatest.apiUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // The test waits for loading to end rather than for items, because the latest movies
            // row will never fill.
            TestEnv.await(() -> activity.trendsAdapter != null && !activity.viewModel.loadingState.get());
            assertEquals(0, activity.latestMoviesAdapter.getItemCount());
            assertEquals(3, activity.trendsAdapter.getItemCount());
        } finally {
            // The finally block stops the extra server and calls TestEnv.server() again, even when
            // an assertion fails.
            noLatest.stop();
            TestEnv.server();
        }
    }

    @Test
    public void focusingALatestMovieShowsItInThePreview() {
        MainActivity activity = home();
        HomeBinding b = activity.binding;
        RecyclerView rows = b.mItemsRecyclerView;
        b.mLatestMoviesButton.requestFocus();
        // Two cards must exist before the second one can take focus.
        TestEnv.await(() -> rows.getChildCount() > 1);
        rows.getChildAt(1).requestFocus();
        // The preview updates from posted work. After two seconds the title and plot show the
        // second movie, and the poster's alpha is back at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Iron Harbour", b.mCardTitleText.getText().toString());
        assertEquals(activity.latestMoviesAdapter.movies.get(1).plot, b.mCardDescriptionText.getText().toString());
        assertEquals(1f, b.mPosterImage.getAlpha(), 0.01f);
    }

    @Test
    public void theButtonsOpenLiveSearchSettingsAndTheLevelScreen() {
        MainActivity activity = home();
        HomeBinding b = activity.binding;
        b.mLiveButton.performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.britetro.snaplive.ui.live.LiveActivity", live.getComponent().getClassName());
        // The live button passes the current level "0" on to the live screen.
        assertEquals("0", live.getStringExtra("LEVEL_KEY"));
        b.mSearchButton.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity", search.getComponent().getClassName());
        // Search opens the filtered grid with FILTER_KEY 10 rather than a screen of its own.
        assertEquals(10, search.getIntExtra("FILTER_KEY", -9));
        b.mSettingsButton.performClick();
        assertEquals("com.britetro.snaplive.ui.settings.SettingsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        b.mLevelButton.performClick();
        assertEquals("com.britetro.snaplive.ui.level.LevelActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a row's button moves into its row
        b.mLatestMoviesButton.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        // A row's button is clicked only after it has focus and its row is shown. The click then
        // moves focus into the list without starting any activity.
        b.mLatestMoviesButton.performClick();
        assertTrue(b.mItemsRecyclerView.hasFocus());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity activity = home();
        // Back opens a confirmation dialog first. Cancel dismisses it and leaves home open, while
        // yes finishes the activity.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.close_app_title),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumingReloadsTheLatestRowsOnlyAfterTheStoredRefreshTime() {
        MainActivity activity = home();
        ContentRepository repository = activity.viewModel.repository;
        TestEnv.await(() -> !activity.viewModel.loadingState.get());
        // After a load, the stored next-refresh time lies about 15 minutes ahead, so more than 14
        // minutes must remain.
        assertTrue(repository.getLastUpdate() > System.currentTimeMillis() + 14 * 60 * 1000);
        // Resuming before that time must not start a load.
        controller.pause().resume();
        assertFalse(activity.viewModel.loadingState.get());
        // Moving the stored time into the past makes the next resume reload. Clearing the adapter
        // lets the await below tell the new adapter from the old one.
        repository.setLastUpdate(System.currentTimeMillis() - 1);
        activity.latestMoviesAdapter = null;
        controller.pause().resume();
        // Loading is already flagged when resume returns, before any answer has arrived.
        assertTrue(activity.viewModel.loadingState.get());
        TestEnv.await(() -> activity.latestMoviesAdapter != null && !activity.viewModel.loadingState.get());
        assertEquals(3, activity.latestMoviesAdapter.getItemCount());
    }

    @Test
    public void theKidsLevelShowsOnlyKidsCategoriesAndNeitherSearchNorSettings() {
        TestEnv.activate();
        // as the level screen opens home for Kids
        Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("LEVEL_KEY", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestEnv.await(() -> activity.movieCategoryAdapter.getItemCount() > 0 && activity.seriesCategoryAdapter.getItemCount() > 0);
        assertEquals(1, activity.movieCategoryAdapter.getItemCount());
        assertEquals("31", activity.movieCategoryAdapter.categories.get(0).id);
        assertEquals(1, activity.seriesCategoryAdapter.getItemCount());
        assertEquals("41", activity.seriesCategoryAdapter.categories.get(0).id);
        assertEquals(View.GONE, activity.binding.mSearchButton.getVisibility());
        assertEquals(View.GONE, activity.binding.mSettingsButton.getVisibility());
        assertTrue(activity.binding.mLevelButton.isShown());
    }
}
