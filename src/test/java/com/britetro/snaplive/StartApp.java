/*
 * Boots the app's launcher activity in Robolectric and prints the text of every shown text view.
 * With a code given, it then activates and prints the screen again. The server is started only
 * when no service address property is set. TestEnv.server() then sets the address and key
 * properties the app reads.
 */
package com.britetro.snaplive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): boots App and the launcher activity from the manifest against the local
 * stand-in server (started here unless -Dsnaplive.service.url is given) and prints what the screen shows.
 * With -Dsnaplive.code=CODE it types the code on the activation form, presses Activate and prints the answer.
 * Not a test of its own: run it with `mvn -B test -Dtest=StartApp [-Dsnaplive.code=CODE]`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With the property given, the app talks to that address and no local server starts.
        if (System.getProperty("snaplive.service.url") == null) {
            TestEnv.server();
        }
        // The launcher class comes from the manifest's launch intent, so it is looked up by name
        // rather than named here.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Lets two seconds of posted main-thread work run so the first screen has loaded before
        // printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
        String code = System.getProperty("snaplive.code");
        if (code != null) {
            View root = activity.getWindow().getDecorView();
            ((EditText) first(root, EditText.class)).setText(code);
            first(root, android.widget.Button.class).performClick();
            // The answer comes as a toast; await runs the looper until one exists and fails after
            // 15 seconds.
            TestEnv.await(() -> ShadowToast.getLatestToast() != null);
            System.out.println("Activate " + code + ": " + ShadowToast.getTextOfLatestToast());
            print(activity.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Depth-first, pre-order search that returns only a shown view of the type, or null.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint is printed only when the text is empty. The indent never grows, so the
            // output is a flat list in tree order.
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text + "\""
                    + (text.length() == 0 && hint != null ? " (hint \"" + hint + "\")" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
