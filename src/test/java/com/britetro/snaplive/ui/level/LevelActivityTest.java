/*
 * Drives the level screen, which chooses between the kids and family levels, and checks the level
 * it passes to home. level() activates through TestEnv and stores the parental lock and user
 * password in the repository. It then opens home with the intent the activation started and
 * follows the home screen's level button. Kids goes straight home with "1". Family goes home with
 * "0", directly without the lock, or after the right password with it.
 */
package com.britetro.snaplive.ui.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import app.data.ContentRepository;
import app.databinding2.ActivityLevelBinding;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /** The level screen as the home screen's level switch opens it, behind an accepted activation. */
    private LevelActivity level(boolean parentalLock) {
        Intent homeIntent = TestEnv.activate();
        ContentRepository repository = TestEnv.repository();
        // The lock setting and password are stored before the home and level screens are built.
        repository.setParentalLock(parentalLock);
        repository.setUserPassword("2468");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup().get();
        // Drains every intent started so far, so the next one read is the level button's.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the login screen's permission request
        }
        home.binding.mLevelButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
    }

    /**
     * Takes the next started intent, requires it to open MainActivity with the level screen
     * finishing, and returns its LEVEL_KEY extra.
     */
    private static String levelOfHome(LevelActivity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return home.getStringExtra("LEVEL_KEY");
    }

    @Test
    public void kidsOpensHomeAtTheKidsLevel() {
        LevelActivity activity = level(true);
        ((ActivityLevelBinding) activity.binding).kidsButton.performClick();
        assertEquals("1", levelOfHome(activity));
    }

    @Test
    public void familyWithoutTheLockOpensHomeDirectly() {
        LevelActivity activity = level(false);
        ((ActivityLevelBinding) activity.binding).familyButton.performClick();
        assertEquals("0", levelOfHome(activity));
    }

    @Test
    public void familyWithTheLockAsksForTheUsersPassword() {
        LevelActivity activity = level(true);
        ActivityLevelBinding binding = (ActivityLevelBinding) activity.binding;
        binding.familyButton.performClick();
        // The latest alert dialog is the password dialog the family button just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText("1111");
        dialog.findViewById(R.id.enter_password).performClick();
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        // A wrong password shows the toast and starts nothing, so the screen stays for another
        // try.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each click opens a new dialog, so it is fetched again before typing.
        binding.familyButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText("2468");
        dialog.findViewById(R.id.enter_password).performClick();
        assertEquals("0", levelOfHome(activity));
    }
}
