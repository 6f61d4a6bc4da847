package com.britetro.snaplive;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.iptv.response.LoginResponse;
import com.britetro.snaplive.ui.login.LoginActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.Server;

/** The local stand-in server for the tests, and a wait that lets the app's requests and the main looper run. */
public final class TestEnv {
    public static final String KEY = "0123456789abcdef";
    private static Server server;

    /**
     * One server per JVM, started on the first call. The properties are set again on every call,
     * so the app is pointed back at this server even if something else changed them.
     */
    public static synchronized Server server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = Server.start(0, KEY);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("snaplive.service.url", server.apiUrl());
        System.setProperty("snaplive.service.key", KEY);
        return server;
    }

    /** The answer an accepted activation brings (the stand-in server never gives one: it is the licence check). */
    public static LoginResponse accepted(String apkVersionCode, int forceUpdate) {
        Server server = server();
        LoginResponse response = new LoginResponse();
        response.status = 100;
        response.message = "Activated";
        response.osdMessage = "Welcome to the test account";
        response.osdMessageGlobal = "Service notice";
        response.expire = "2027-12-31";
        response.userAgent = "SnapTest/1.0";
        response.username = "user";
        response.password = "pass";
        response.host = server.baseUrl();
        response.playerApi = server.baseUrl() + "/player_api.php";
        response.epgApi = server.epgUrl();
        response.codeId = "77";
        response.timezone = server.timezone();
        response.token = "token-1";
        response.apkVersionCode = apkVersionCode;
        response.forceUpdate = forceUpdate;
        response.updateUrl = server.baseUrl() + "/update.apk";
        return response;
    }

    /**
     * Begins behind the activation check as the app does after an accepted answer: the login screen hands it to
     * UpdatePresenter.handleUpdateResponse, which saves the account, fills the cache from the server and opens home.
     * Returns the intent that starts the home screen.
     */
    public static Intent activate() {
        // Started first so the login screen finds the service properties.
        server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // Lets the login screen's own start-up work finish before it is handed the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.presenter.handleUpdateResponse("123456", accepted("5.2", 0));
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns; those without a component are
        // skipped. The one-element array lets the lambda keep the first intent with a component.
        await(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The repository as the app's Dagger graph builds it (the one the screens' view models get). */
    public static app.data.ContentRepository repository() {
        server();
        // Only create() is run: enough to get the injected presenter, without starting or showing
        // the screen.
        return Robolectric.buildActivity(LoginActivity.class).create().get().presenter.repository;
    }

    /**
     * Each round runs all pending main-looper work, then checks. The 20 ms sleeps give the app's
     * background requests time, and the whole wait fails after 15 seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
