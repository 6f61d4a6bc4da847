package com.britetro.snaplive.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.britetro.snaplive.App;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity launch() {
        TestEnv.server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void theLauncherShowsTheActivationFormWhenNoCodeIsStored() {
        LoginActivity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activation_layout).getVisibility());
        assertTrue(activity.binding5.mActivationCodeInput.isShown());
        assertTrue(activity.binding5.mActivateButton.isShown());
    }

    @Test
    public void aTypedCodeIsRefusedWithTheServersMessage() {
        LoginActivity activity = launch();
        EditText code = activity.binding5.mActivationCodeInput;
        code.setText("123456");
        activity.binding5.mActivateButton.performClick();
        TestEnv.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Activation code not accepted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activation_layout).getVisibility());
    }

    @Test
    public void anAcceptedAnswerSavesTheAccountFillsTheCacheAndOpensHome() {
        Intent home = TestEnv.activate();
        assertEquals("com.britetro.snaplive.ui.main.MainActivity", home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("LEVEL_KEY"));
        app.data.ContentRepository repository = TestEnv.repository();
        app.iptv.response.LoginResponse sent = TestEnv.accepted("5.2", 0);
        assertEquals("123456", repository.getActiveCode());
        assertEquals(sent.osdMessageGlobal, repository.getMessage());
        assertEquals(sent.osdMessage, repository.getUserMessage());
        assertEquals(sent.expire, repository.getExpire());
        assertEquals(sent.userAgent, repository.getUserAgent());
        assertEquals(sent.username, repository.getUsername());
        assertEquals(sent.password, repository.getPassword());
        assertEquals(sent.playerApi, repository.getPlayerApi());
        assertEquals(sent.host, repository.getHost());
        assertEquals(sent.codeId, repository.getCodeId());
        assertEquals(sent.epgApi, repository.getEpgApi());
        assertEquals(sent.timezone, repository.getTimeZone());
        assertEquals(sent.token, repository.getToken());
        // the three requests were zipped and stored: the server's live categories and channels are cached
        assertEquals(3, repository.getSettingsById("11").blockingFirst().size());
    }

    @Test
    public void anEmptyCodeAsksForAValidOne() {
        LoginActivity activity = launch();
        activity.binding5.mActivateButton.performClick();
        assertEquals(activity.getString(R.string.invalid_active_code), ShadowToast.getTextOfLatestToast());
    }
}
