/*
 * One Robolectric test follows a movie's trailer from MovieDetailsActivity for movie "501" into
 * YouTubePlayerActivity. It waits for the movie to load, clicks the trailer button, builds the
 * player from the intent that click started, and checks that the player view holds the movie's
 * video id and is playing right after setup.
 */
package com.britetro.snaplive.ui.trailerplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerActivityTest {

    @Test
    public void aMoviesTrailerOpensAndPlaysItsVideo() {
        TestEnv.activate();
        Intent intent = MovieDetailsActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("MOVIE_OBJECT", "501");
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestEnv.await(() -> details.movie != null);
        details.binding.trailerButton.performClick();

        Intent trailer = shadowOf(details).getNextStartedActivity();
        // The started intent is used unchanged, so the player reads exactly the extras the details
        // screen put in.
        YouTubePlayerActivity activity = Robolectric.buildActivity(YouTubePlayerActivity.class, trailer).setup().get();
        assertEquals("NightChase01", activity.binding.mPlayerView.getVideoId());
        assertTrue(activity.binding.mPlayerView.isPlaying());
    }
}
