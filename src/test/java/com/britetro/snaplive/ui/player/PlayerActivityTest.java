/*
 * Tests the video player screen with the intents that the details screens really send, so the
 * addresses, titles and user agent come through the same path as in the app. playMovie and
 * playEpisode build a details screen, trigger play and return the captured intent, which each test
 * then uses to build one or more player screens. Playback time is advanced by idling the main
 * looper for a given number of seconds, and saved positions are read back from the repository in
 * milliseconds. Dialogs and fragments that the player opens are found through Robolectric's
 * shadows and driven by clicking their views.
 */
package com.britetro.snaplive.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import app.util.TrackSelectionDialog;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;
import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void activate() {
        TestEnv.activate();
    }

    /** The player intent the movie details screen sends when the user presses play. */
    private static Intent playMovie(String movieId) {
        Intent intent = MovieDetailsActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("MOVIE_OBJECT", movieId);
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestEnv.await(() -> details.movie != null);
        details.binding.moviePlayButton.performClick();
        return shadowOf(details).getNextStartedActivity();
    }

    /** The player intent the series details screen sends when the user picks an episode of the first season. */
    private static Intent playEpisode(String seriesId, int episode) {
        Intent intent = SeriesDetailsActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("SERIES_OBJECT", seriesId);
        SeriesDetailsActivity details = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        TestEnv.await(() -> details.seriesDetail != null);
        ListView episodes = details.detailsBinding.episodeList;
        // The click passes no view and an id of 0, so the position alone picks the episode.
        episodes.performItemClick(null, episode, 0);
        return shadowOf(details).getNextStartedActivity();
    }

    private static void watch(int seconds) {
        // Runs every main-looper task due within that span and moves the clock forward; the tests
        // below expect the playback position to advance by about that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static TextView dialogView(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void leavingSavesThePositionAndComingBackOffersToContinueThere() {
        Intent play = playMovie("501");
        ActivityController<PlayerActivity> first = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        watch(42);
        // Leaving goes through pause, stop and destroy; after 42 seconds the saved position must
        // lie within the 43rd second, in milliseconds.
        first.pause().stop().destroy();
        int saved = TestEnv.repository().getVideoPosition("501");
        assertTrue("saved " + saved, saved >= 42000 && saved < 43000);

        PlayerActivity again = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // While the offer to continue is showing, no player exists yet; it is created only once
        // the user answers.
        assertNull(again.player);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(again.getString(R.string.continue_text), dialogView(offer, R.id.dialog_title).getText().toString());
        // Yes resumes at exactly the saved millisecond and starts playing.
        dialogView(offer, R.id.yes_button).performClick();
        assertEquals(saved, again.player.getCurrentPosition());
        assertTrue(again.player.getPlayWhenReady());

        PlayerActivity restart = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // Cancel starts the same movie from 0 instead.
        dialogView((AlertDialog) ShadowAlertDialog.getLatestDialog(), R.id.cancel_button).performClick();
        assertEquals(0, restart.player.getCurrentPosition());
    }

    /** The text the player view shows over the video, or null. */
    private static String shownError(PlayerActivity activity) {
        ViewGroup view = activity.binding.playerView;
        // Only direct children are scanned and the first visible TextView wins, so a visible text
        // view placed before the error view would be returned instead.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aMovieTheServerDoesNotServeShowsTheErrorMessageAndOneItServesPlays() {
        PlayerActivity served = Robolectric.buildActivity(PlayerActivity.class, playMovie("501")).setup().get();

        Intent intent = MovieDetailsActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("MOVIE_OBJECT", "501");
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestEnv.await(() -> details.movie != null);
        // Pointing the stream at 599.mp4, which the test server does not serve, makes playback
        // fail while every other field of the movie stays the same.
        details.movie.stream = details.movie.stream.replace("501.mp4", "599.mp4");
        details.binding.moviePlayButton.performClick();
        PlayerActivity missing = Robolectric.buildActivity(PlayerActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The error appears only after the failed load, so the test waits for it; the player is
        // then idle rather than ready.
        TestEnv.await(() -> shownError(missing) != null);
        assertEquals(missing.getString(R.string.error_generic), shownError(missing));
        assertEquals(Player.STATE_IDLE, missing.player.getPlaybackState());

        // The player built from the unchanged address shows no error and reaches ready, so the
        // failure above comes from the address alone.
        assertNull(shownError(served));
        assertEquals(Player.STATE_READY, served.player.getPlaybackState());
    }

    @Test
    public void anEpisodePlaylistPlaysInOrderWithTheAccountsUserAgent() {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, playEpisode("601", 0)).setup();
        PlayerActivity activity = controller.get();
        String base = TestEnv.server().baseUrl() + "/series/user/pass/";
        // Episode 0 was picked, and both episodes of the season are prepared in order as one
        // playlist, each under the account's user agent.
        assertEquals(Arrays.asList(Uri.parse(base + "60111.mp4"), Uri.parse(base + "60112.mp4")),
                activity.player.getPreparedUris());
        for (com.google.android.exoplayer2.source.MediaSource window : activity.player.getMediaSource().windows()) {
            assertEquals("SnapTest/1.0", window.getUserAgent());
        }
        assertEquals(0, activity.player.getCurrentWindowIndex());
        assertEquals("The Beacon", activity.movieNameTxtView.getText().toString());

        // The next control moves playback to window 1, and the title text follows it.
        activity.findViewById(R.id.exo_next).performClick();
        assertEquals(1, activity.player.getCurrentWindowIndex());
        assertEquals("Low Tide", activity.movieNameTxtView.getText().toString());
        watch(5);
        activity.onPause();
        // The position is saved under the episode's title, and after five seconds of play it is at
        // least 5000 ms.
        assertTrue(TestEnv.repository().getVideoPosition("Low Tide") >= 5000);

        // another app and back: the player starts again at the same episode and position
        controller.pause().stop().start().resume();
        // After stop and start, the same episode and position are restored and playback is set to
        // resume.
        assertEquals(1, activity.player.getCurrentWindowIndex());
        assertTrue(activity.player.getCurrentPosition() >= 5000);
        assertTrue(activity.player.getPlayWhenReady());
    }

    @Test
    public void theControlsChooseATrackAndCycleTheAspectRatio() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, playMovie("502")).setup().get();
        // Offers two audio tracks so that the dialog has something to choose from.
        activity.trackSelector.setTracks(DefaultTrackSelector.TYPE_AUDIO, "English", "French");
        activity.findViewById(R.id.track_selector).performClick();
        // The dialog is a fragment whose transaction runs on the main looper, so the looper is
        // idled before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TrackSelectionDialog dialog = (TrackSelectionDialog) activity.getSupportFragmentManager().getFragments().get(0);
        // Selecting entry 2 in the dialog is expected to leave audio choice 1 on the selector.
        dialog.select(2);
        assertEquals(1, activity.trackSelector.getParameters().getChoice(DefaultTrackSelector.TYPE_AUDIO));

        // The resize mode starts at 3, a click moves it to 4 and the next click wraps it to 0; the
        // second click is asserted without idling, so that change takes effect at once.
        assertEquals(3, activity.binding.playerView.getResizeMode());
        activity.findViewById(R.id.aspect_ratio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.binding.playerView.getResizeMode());
        activity.findViewById(R.id.aspect_ratio).performClick();
        assertEquals(0, activity.binding.playerView.getResizeMode());
    }
}
