/*
 * Robolectric tests of the login screen's activation flow, from the first start to the hand-off to
 * home. Each test starts through launch(), which calls TestEnv.server(), builds LoginActivity from
 * the package's launcher intent and idles the main looper before any assertion. Tests then either
 * drive the code input and activate button, or pass TestEnv.accepted answers straight to
 * presenter.handleUpdateResponse. They check toasts, dialogs, started activities, queued downloads
 * and the values kept in the presenter's ContentRepository. The tests expect the server reached at
 * launch to refuse code 123456 with "Activation code not accepted", while TestEnv.activate()
 * yields an accepted login.
 */
package com.britetro.snaplive.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.britetro.snaplive.App;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The launcher intent starts the activity the same way the home screen would. Robolectric's
     * main looper is paused, so posted startup work runs only during the two-second idleFor,
     * before the activity is returned.
     */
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
        // The check on App confirms the manifest's application class was built, so the screen runs
        // with the app's real setup.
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
        // The refusal arrives after a network round trip, so the test polls until some toast
        // exists before reading its text.
        TestEnv.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Activation code not accepted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activation_layout).getVisibility());
    }

    @Test
    public void aServiceThatCannotBeReachedIsReported() throws Exception {
        LoginActivity activity = launch();
        // Binding to port 0 takes a free port, and closing it at once leaves a port nothing
        // listens on. The request therefore fails with a connection error whose text contains
        // ConnectException. The property is set after launch, so only the click's request uses the
        // dead URL.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty("snaplive.service.url", "http://127.0.0.1:" + closed.getLocalPort() + "/api");
        activity.binding5.mActivationCodeInput.setText("123456");
        activity.binding5.mActivateButton.performClick();
        TestEnv.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activation_layout).getVisibility());
        // TestEnv.server() is called again here, after the service URL was pointed at the closed
        // port.
        TestEnv.server();
    }

    @Test
    public void anAcceptedAnswerSavesTheAccountFillsTheCacheAndOpensHome() {
        // TestEnv.activate() returns the intent the login screen started; level "0" is the default
        // passed on to home.
        Intent home = TestEnv.activate();
        assertEquals("com.britetro.snaplive.ui.main.MainActivity", home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("LEVEL_KEY"));
        app.data.ContentRepository repository = TestEnv.repository();
        // Judging by the update tests below, accepted("5.2", 0) is an answer that goes straight
        // on. "6.0" with 0 offers an update, and "6.0" with 1 forces one.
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
        assertEquals(3, repository.getChannelsByCategory("11").blockingFirst().size());
    }

    @Test
    public void anEmptyCodeAsksForAValidOne() {
        LoginActivity activity = launch();
        activity.binding5.mActivateButton.performClick();
        // No await is used because the empty-code check shows its toast without contacting the
        // server.
        assertEquals(activity.getString(R.string.invalid_active_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeviceIdIsMadeOnTheFirstStartAndKept() {
        // The activity is launched twice. The second launch reading the same serial shows the id
        // is stored on first start and not made again. The MAC address field holds the same value.
        app.data.ContentRepository repository = launch().presenter.repository;
        String id = repository.getSerialNumber();
        assertNotNull(id);
        assertEquals(id, repository.getMacAddress());
        assertEquals(id, launch().presenter.repository.getSerialNumber());
    }

    @Test
    public void aStoredCodeIsSentAgainOnTheNextStart() {
        TestEnv.activate();
        Server server = TestEnv.server();
        // The number of activation requests is counted before this launch, so get(sent) below
        // picks exactly the request the new launch sent, with its code and sn.
        int sent = server.requests("active").size();
        LoginActivity activity = launch();
        TestEnv.await(() -> "Activation code not accepted".equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonObject request = server.requests("active").get(sent);
        assertEquals("123456", request.get("code").getAsString());
        assertEquals(activity.presenter.repository.getSerialNumber(), request.get("sn").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activation_layout).getVisibility());
    }

    /**
     * Returns the newest request queued with the shadow DownloadManager, or null when nothing has
     * been queued.
     */
    private static DownloadManager.Request lastDownload(Context context) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        return downloads.getRequestCount() == 0 ? null : downloads.getRequest(downloads.getRequestCount() - 1);
    }

    @Test
    public void aNewerVersionIsOfferedUpdateDownloadsItAndCancelGoesOn() {
        // The storage permission is granted up front so a click on update can queue the download
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity activity = launch();
        activity.presenter.handleUpdateResponse("123456", TestEnv.accepted("6.0", 0));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.update_available), ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
        // Nothing may be downloaded before the user answers the offer.
        assertNull(lastDownload(activity));
        offer.findViewById(R.id.yes_button).performClick();
        assertEquals(TestEnv.accepted("6.0", 0).updateUrl, shadowOf(lastDownload(activity)).getUri().toString());

        // A second offer is raised so its cancel button can be tested. Cancel goes on to home,
        // which starts asynchronously and so is awaited. The channel cache filled on the way is
        // then checked.
        activity.presenter.handleUpdateResponse("123456", TestEnv.accepted("6.0", 0));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel_button).performClick();
        TestEnv.await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("MainActivity");
        });
        assertEquals(3, activity.presenter.repository.getChannelsByCategory("11").blockingFirst().size());
    }

    @Test
    public void aForcedUpdateStartsTheDownload() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity activity = launch();
        // With the force flag 1 the download is queued at once. The null latest dialog shows no
        // offer was shown in this test.
        activity.presenter.handleUpdateResponse("123456", TestEnv.accepted("6.0", 1));
        DownloadManager.Request download = lastDownload(activity);
        assertEquals(TestEnv.accepted("6.0", 1).updateUrl, shadowOf(download).getUri().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theCacheIsRefreshedAtMostEvery15Minutes() {
        // The time is taken before activating, so it serves as a lower bound for the stored
        // next-refresh time.
        long before = System.currentTimeMillis();
        TestEnv.activate();
        Server server = TestEnv.server();
        int loads = server.requests("all_cat").size();
        LoginActivity activity = launch();
        // the next start sends the stored code again; the accepted answer is handed in once the stand-in has answered
        TestEnv.await(() -> "Activation code not accepted".equals(ShadowToast.getTextOfLatestToast()));
        long next = activity.presenter.repository.getLastUpdate();
        // lastUpdate holds the next refresh time, not the last one. For example, with before = T
        // the value must lie between T + 900000 ms and now + 900000 ms.
        assertTrue(next >= before + 15 * 60000L && next <= System.currentTimeMillis() + 15 * 60000L);
        activity.presenter.handleUpdateResponse("123456", TestEnv.accepted("5.2", 0));
        assertEquals("com.britetro.snaplive.ui.main.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // An unchanged all_cat count shows the cached categories were reused, because the stored
        // refresh time is still in the future.
        assertEquals(loads, server.requests("all_cat").size());
    }
}
