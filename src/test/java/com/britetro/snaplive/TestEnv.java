package com.britetro.snaplive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import server.Server;

/** The local stand-in server for the tests, and a wait that lets the app's requests and the main looper run. */
public final class TestEnv {
    public static final String KEY = "0123456789abcdef";
    private static Server server;

    public static synchronized Server server() {
        if (server == null) {
            try {
                server = Server.start(0, KEY);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("snaplive.service.url", server.apiUrl());
        System.setProperty("snaplive.service.key", KEY);
        return server;
    }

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
