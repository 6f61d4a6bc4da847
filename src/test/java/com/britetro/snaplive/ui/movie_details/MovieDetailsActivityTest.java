/*
 * Drives the movie details screen through Robolectric against the test server that TestEnv sets
 * up, and checks what the screen shows and which screen each button starts. Every test goes
 * through open, which builds the screen from an intent that carries only the movie id and waits
 * until its movie field is filled. Started screens are read back from the activity's shadow rather
 * than launched, and the play test then builds the player itself from that captured intent.
 * Settings such as the password and the chosen player are changed on the repository between
 * clicks, so one screen is clicked again under new settings.
 */
package com.britetro.snaplive.ui.movie_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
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
public class MovieDetailsActivityTest {

    /**
     * Runs before every test, so each one starts from the environment TestEnv sets up.
     */
    @Before
    public void activate() {
        TestEnv.activate();
    }

    /** Opens the details of a movie as the home rows do, and waits for the server's answer. */
    static MovieDetailsActivity open(String movieId) {
        Intent intent = MovieDetailsActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("MOVIE_OBJECT", movieId);
        // setup() takes the activity through create, start and resume, so the layout and its
        // bindings exist when the call returns.
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestEnv.await(() -> activity.movie != null);
        return activity;
    }

    @Test
    public void aMovieShowsItsDetailsFromTheServer() {
        MovieDetailsActivity activity = open("501");
        assertEquals("Night Chase", activity.binding.titleText.getText().toString());
        assertEquals("Action", activity.binding.genreText.getText().toString());
        assertEquals("A courier is chased across the city through one long night.",
                activity.binding.descriptionText.getText().toString());
        // The poster arrives after the text fields, so the test waits for a drawable instead of
        // asserting at once.
        TestEnv.await(() -> activity.binding.posterImage.getDrawable() != null);
    }

    @Test
    public void playOpensTheBuiltInPlayerWithTheMoviesAddressKeyedByItsId() {
        MovieDetailsActivity activity = open("501");
        activity.binding.moviePlayButton.performClick();
        // getNextStartedActivity returns the intent that the click tried to start; nothing is
        // actually launched.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // The player receives one group with id 0 whose first source carries the stream address,
        // the title as its label and the movie id as its subtitle.
        SourceGroup group = started.getParcelableExtra("VOD_ITEM_LIST");
        assertEquals(0, group.groupId);
        assertEquals(TestEnv.server().baseUrl() + "/movie/user/pass/501.mp4", group.sources.get(0).uri.toString());
        assertEquals("Night Chase", group.sources.get(0).label);
        assertEquals("501", group.sources.get(0).subtitle);

        // Building the player from the captured intent checks that its extras are enough for it to
        // prepare the address and start playing by itself.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        assertEquals(group.sources.get(0).uri, player.player.getPreparedUris().get(0));
        assertTrue(player.player.getPlayWhenReady());
        assertEquals("SnapTest/1.0", player.player.getMediaSource().getUserAgent());

        // a password is put into the address as it is
        activity.viewModel.repository.setPassword("p$1\\s");
        activity.binding.moviePlayButton.performClick();
        group = shadowOf(activity).getNextStartedActivity().getParcelableExtra("VOD_ITEM_LIST");
        assertEquals(TestEnv.server().baseUrl() + "/movie/user/p$1\\s/501.mp4", group.sources.get(0).uri.toString());
    }

    @Test
    public void anOutsidePlayerChosenInSettingsGetsTheAddressOrItsStorePageWhenMissing() {
        // Setting 2 picks an outside player whose package is installed on the next lines, so the
        // intent is expected to target that package with the stream address as its data.
        TestEnv.repository().setPlayerMovies(2);
        PackageInfo vlc = new PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(vlc);
        MovieDetailsActivity activity = open("501");
        activity.binding.moviePlayButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", started.getPackage());
        assertEquals(TestEnv.server().baseUrl() + "/movie/user/pass/501.mp4", started.getDataString());

        // Under setting 1 the chosen player's package is not installed, so the same click is
        // expected to open its store page instead.
        TestEnv.repository().setPlayerMovies(1);
        activity.binding.moviePlayButton.performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", started.getDataString());
    }

    @Test
    public void favouriteTogglesItsLabelAndPersists() {
        // the user reaches the movie through its category grid, which caches the category's movies
        Intent grid = FilteredMoviesActivity.getStartIntent(RuntimeEnvironment.getApplication());
        grid.putExtra("FILTER_KEY", 1);
        grid.putExtra("FILTER_VALUE", "30");
        Robolectric.buildActivity(FilteredMoviesActivity.class, grid).setup();
        app.data.ContentRepository repository = TestEnv.repository();
        // Waits until both movies of category 30 are cached before the details screen for 502 is
        // opened.
        TestEnv.await(() -> repository.getMoviesByCategory("30").blockingFirst().size() == 2);

        MovieDetailsActivity activity = open("502");
        String add = activity.getString(R.string.add_fav);
        String remove = activity.getString(R.string.remove_fav);
        assertEquals(add, activity.binding.movieFavoriteButton.getText().toString());
        activity.binding.movieFavoriteButton.performClick();
        assertEquals(remove, activity.binding.movieFavoriteButton.getText().toString());
        // The click writes the favourite to the repository, whose favourites list now starts with
        // 502.
        assertEquals("502", repository.getFavoriteMovies().blockingFirst().get(0).id);
        // A fresh details screen for the same movie reads the saved state and so shows the remove
        // label as well.
        assertEquals(remove, open("502").binding.movieFavoriteButton.getText().toString());

        // A second click on the first screen undoes the favourite, both in its label and in the
        // repository.
        activity.binding.movieFavoriteButton.performClick();
        assertEquals(add, activity.binding.movieFavoriteButton.getText().toString());
        assertFalse(repository.isMovieFavorite("502"));
    }

    @Test
    public void theTrailerButtonOpensTheTrailerOnlyWhenTheMovieHasOne() {
        MovieDetailsActivity withTrailer = open("501");
        assertEquals(View.VISIBLE, withTrailer.binding.trailerButton.getVisibility());
        withTrailer.binding.trailerButton.performClick();
        Intent started = shadowOf(withTrailer).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NightChase01", started.getStringExtra("trailer_link"));

        // Movie 502 has no trailer, so its button is GONE and takes no space.
        assertEquals(View.GONE, open("502").binding.trailerButton.getVisibility());
    }
}
