/*
 * Robolectric tests open SettingsActivity before each test and move between its pages through the
 * navigation menu: the account page, user settings with toggles and password change, the reset
 * path back to the login form, and the player choice. The helper page fires a menu action, idles
 * the main looper so the fragment commits, and returns whatever sits in fragment_container. Stored
 * results are read back through TestEnv's ContentRepository, so each check covers both the screen
 * and what it persisted.
 */
package com.britetro.snaplive.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import app.data.ContentRepository;
import app.player.ui.settings.PlayerSettingsFragment;
import app.ui.userinfo.UserInfoFragment;
import app.ui.usersettings.UserSettingsFragment;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.login.LoginActivity;
import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;
    private ContentRepository repository;

    @Before
    public void openSettings() {
        TestEnv.activate();
        repository = TestEnv.repository();
        activity = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Idles the main looper so anything the activity posted while starting runs before a test
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the navigation view, as a click on it does. */
    private Object page(int item) {
        // performIdentifierAction runs the handler for that item as a click would; flags 0 adds no
        // extra behaviour.
        activity.binding.mNavigationView.getMenu().performIdentifierAction(item, 0);
        // The fragment transaction commits on the main looper, so without this idle
        // findFragmentById would still return the previous page.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        // Fragment views live in the activity's view tree, so activity.findViewById reaches them.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userInfoShowsTheAccount() {
        assertTrue(page(R.id.nav_user_info) instanceof UserInfoFragment);
        // Code, expiry date and version are the account values the test environment supplies.
        assertEquals("123456", text(R.id.tv_userCode));
        assertEquals("2027-12-31", text(R.id.tv_expireDate));
        assertEquals(repository.getMacAddress(), text(R.id.tv_macAddress));
        // Without this, an empty MAC address on both sides would pass the equality check above.
        assertFalse(text(R.id.tv_macAddress).isEmpty());
        assertEquals("5.2", text(R.id.tv_version));
    }

    @Test
    public void userSettingsStoreTheTogglesAndChangeThePasswordOnlyWithTheOldOne() {
        assertTrue(page(R.id.nav_user_settings) instanceof UserSettingsFragment);
        CheckBox lock = activity.findViewById(R.id.askPasswordForFamily);
        // runOnStart is stored at once, but with no password stored the parental lock is refused:
        // a create_pass_first toast, the box left unchecked and the flag false.
        activity.findViewById(R.id.runOnStart).performClick();
        lock.performClick();
        assertTrue(repository.getRunOnStartup());
        assertEquals(activity.getString(R.string.create_pass_first), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isChecked());
        assertFalse(repository.getParentalLock());

        ((EditText) activity.findViewById(R.id.old_password)).setText("99999");
        ((EditText) activity.findViewById(R.id.password)).setText("24680");
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("24680");
        // The stored password is still "", so the non-empty old password 99999 is wrong and
        // nothing is saved.
        activity.findViewById(R.id.save_button).performClick();
        assertEquals(activity.getString(R.string.wrong_old_password), ShadowToast.getTextOfLatestToast());
        assertEquals("", repository.getUserPassword());

        ((EditText) activity.findViewById(R.id.old_password)).setText("");
        // An empty old password now matches the empty stored one, so 24680 is saved.
        activity.findViewById(R.id.save_button).performClick();
        assertEquals("24680", repository.getUserPassword());
        // With a password stored, the same click on the lock is now accepted.
        lock.performClick();
        assertTrue(repository.getParentalLock());

        // the settings screen, opened again, shows what was stored
        page(R.id.nav_user_info);
        page(R.id.nav_user_settings);
        assertTrue(((CheckBox) activity.findViewById(R.id.runOnStart)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.askPasswordForFamily)).isChecked());
    }

    @Test
    public void resetAfterThePasswordAndTheConfirmationReturnsToTheLoginForm() {
        repository.setUserPassword("24680"); // as the live screen's create-password dialog stores it
        page(R.id.nav_user_settings);
        activity.findViewById(R.id.reset_button).performClick();
        // The reset click first shows a dialog asking for the password; getLatestAlertDialog
        // returns the most recently shown one.
        Dialog askPassword = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) askPassword.findViewById(R.id.password)).setText("24680");
        askPassword.findViewById(R.id.enter_password).performClick();
        // After the right password, 24680, a second dialog titled reset_app asks for confirmation
        // and becomes the latest.
        Dialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reset_app),
                ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
        confirm.findViewById(R.id.yes_button).performClick();

        // Reset clears the active code and username to null but the password to an empty string,
        // not null.
        assertNull(repository.getActiveCode());
        assertNull(repository.getUsername());
        assertEquals("", repository.getUserPassword());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the intent reset started; idleFor advances the simulated
        // clock two seconds, running anything posted with a delay up to then.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, login.findViewById(R.id.activation_layout).getVisibility());
    }

    @Test
    public void thePlayerChoiceIsStoredAndUsedByTheScreens() {
        assertTrue(page(R.id.nav_player_settings) instanceof PlayerSettingsFragment);
        Spinner live = activity.findViewById(R.id.spinner_live);
        // Index 2 of the live spinner is "VLC Player"; each store below is the selected index as a
        // plain int, e.g. movies at 2.
        assertEquals("VLC Player", live.getAdapter().getItem(2));
        live.setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinner_movies)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.spinner_series)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinner_tv_archive)).setSelection(2);
        // Spinner selection listeners are reached through the main looper, so it is idled before
        // the stored values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, repository.getPlayerLive());
        assertEquals(2, repository.getPlayerMovies());
        assertEquals(1, repository.getPlayerSeries());
        assertEquals(2, repository.getPlayerTvArchive());

        // a movie's Play now goes to VLC (not installed here: its store page)
        Intent intent = MovieDetailsActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("MOVIE_OBJECT", "501");
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestEnv.await(() -> details.movie != null);
        details.binding.moviePlayButton.performClick();
        // The market URI names VLC's package, showing that the stored index 2 reached
        // MovieDetailsActivity's play path.
        assertEquals("market://details?id=org.videolan.vlc",
                shadowOf(details).getNextStartedActivity().getData().toString());
    }
}
