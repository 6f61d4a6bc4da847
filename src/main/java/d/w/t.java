package d.w;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

import app.di.provider.GlideRequestManager;
import app.ui.home.MainModule;
import app.ui.home.MoviesFilteredAdapter;

/**
 * Static helpers that R8 merged into one class: library statics (handed on to the library) and the
 * app's own helpers (image binding, card background, external players, store page).
 */
public final class t {

    /** Card background start colours; the end colour is always the dark card colour. */
    private static final int[] CARD_COLORS = {
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFFB8C00, 0xFF00897B
    };

    private static final Random RANDOM = new Random();

    private t() {
    }

    /**
     * GlideApp.with(context): the app's generated request manager (GeneratedAppGlideModuleImpl makes
     * Glide build GlideRequestManager instances).
     */
    public static GlideRequestManager H1(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * Binding adapter for "imageUrl": loads the address into the image view.
     */
    public static void v1(ImageView imageView, String url) {
        H1(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * A rounded gradient for a category card, starting from one of the card colours.
     */
    public static GradientDrawable k0() {
        // Picked at random on each call, so a card may get a different colour each time it is
        // built.
        int start = CARD_COLORS[RANDOM.nextInt(CARD_COLORS.length)];
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{start, 0xFF212121});
        // 12 pixels; GradientDrawable radii are not scaled by density.
        drawable.setCornerRadius(12f);
        return drawable;
    }

    /**
     * The main screen module's row adapter: a new adapter over an empty list.
     */
    public static MoviesFilteredAdapter provideRowAdapter(MainModule module) {
        // The module argument is not read; each call returns a new, empty adapter.
        return new MoviesFilteredAdapter(new ArrayList<>());
    }

    /**
     * Whether the package is installed on the device.
     */
    public static boolean w0(Context context, String packageName) {
        try {
            // Only the missing-package case maps to false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Plays the stream in MX Player.
     */
    public static void U0(Context context, Uri uri) {
        playWith(context, uri, "com.mxtech.videoplayer.ad");
    }

    /**
     * Plays the stream in VLC.
     */
    public static void W0(Context context, Uri uri) {
        playWith(context, uri, "org.videolan.vlc");
    }

    /**
     * Opens the store page of the package, in the store app if there is one, else in the browser.
     */
    public static void N0(Context context, String packageName) {
        try {
            // ActivityNotFoundException means no app handles the market scheme; the web page is
            // the fallback, and a failure there is not caught.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static void playWith(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Limited to that one package: if it is not installed, startActivity throws
        // ActivityNotFoundException, which w0 can check for first.
        intent.setPackage(packageName);
        intent.setDataAndType(uri, "video/*");
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
