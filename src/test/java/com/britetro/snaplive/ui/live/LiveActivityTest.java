/*
 * Drives the live TV screen end to end against the local server, behind an accepted activation
 * that @Before performs. It covers the lists, zapping by keys and numbers, the guide in the
 * device's zone, favourites, locks and their passwords, catch-up, search, player functions and
 * external players. open() builds the screen with the home screen's intents and waits until
 * channels are listed. leave() presses Back until the screen finishes and destroys its controller,
 * so reopen() checks what the screen keeps across openings. Tests that change the default time
 * zone rely on restoreZone.
 */
package com.britetro.snaplive.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.model.Category;
import app.database.model.Channel;
import app.iptv.model.ChannelModel;
import app.vod.model.SourceGroup;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.britetro.snaplive.R;
import com.britetro.snaplive.TestEnv;
import com.britetro.snaplive.data.model.api.epg.EpgAdapter;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * Saved when the test instance is built, so restoreZone can undo the zones that tests set.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    /**
     * Controllers in the order screens were opened. leave() destroys the last one, and one test
     * drives the first one's lifecycle directly.
     */
    private final List<ActivityController<LiveActivity>> opened = new ArrayList<>();

    @Before
    public void beginBehindTheActivation() {
        // Each test starts with the cache filled and the account saved, as after an accepted
        // activation.
        TestEnv.activate();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    /** As the home screen's Live TV button starts it (MainActivity.openLive, family level "0"). */
    private LiveActivity open() {
        return open(null);
    }

    /** As the home screen's channel row starts it (app.ui.home.LiveAdapter.openLiveChannel) when rowPosition is set. */
    private LiveActivity open(Integer rowPosition) {
        // The family level always goes in LEVEL_KEY; a row position goes in LIVE_OBJECT only when
        // given.
        Intent intent = LiveActivity.getStartIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("LEVEL_KEY", ChannelModel.TYPE_FAMILY.value);
        if (rowPosition != null) {
            intent.putExtra("LIVE_OBJECT", rowPosition);
        }
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        opened.add(controller);
        LiveActivity live = controller.get();
        // Lists load asynchronously; without this wait the assertions on adapters would race. It
        // fails after 15 seconds.
        TestEnv.await(() -> live.channelAdapter.getCount() > 0);
        return live;
    }

    /** Leaves the screen with Back (preview, lists, then the screen itself). */
    private void leave(LiveActivity live) {
        // At most three Backs, stopping once the screen finishes; the assert fails if three were
        // not enough.
        for (int i = 0; i < 3 && !live.isFinishing(); i++) {
            key(live, KeyEvent.KEYCODE_BACK);
        }
        assertTrue(live.isFinishing());
        // Runs the last screen's pause, stop and destroy callbacks before the next one is built.
        opened.get(opened.size() - 1).pause().stop().destroy();
    }

    private LiveActivity reopen(LiveActivity live) {
        leave(live);
        return open();
    }

    /**
     * Channel items give their display name, anything else is read as a Category, so one helper
     * serves all three lists.
     */
    private static List<String> names(BaseAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            out.add(item instanceof Channel ? ((Channel) item).streamDisplayName : ((Category) item).categoryName);
        }
        return out;
    }

    /**
     * Sends a down and then an up event, as one remote press does, so handlers on either action
     * see it.
     */
    private static void key(LiveActivity live, int code) {
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /**
     * Advances the main looper's clock, running delayed messages such as the timed hiding of the
     * preview.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The single URI a player should have prepared, with the credentials user and pass that the
     * activation saved filled in.
     */
    private static List<Uri> stream(String channelId) {
        return Collections.singletonList(
                Uri.parse(TestEnv.server().baseUrl() + "/live/user/pass/" + channelId + ".ts"));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * The latest dialog must be showing, so a missing dialog fails here rather than at a later
     * click.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void enterPassword(String password) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.findViewById(R.id.enter_password).performClick();
    }

    /** The visibility of a mark (iv_channel_fav, iv_channel_lock) in the row of the channel on screen. */
    private static int mark(LiveActivity live, int id) {
        // Builds the current channel's row afresh with getView and no recycled view, so the mark
        // reflects the adapter's data now.
        return live.channelAdapter.getView(live.channelIndex, null, live.binding.categoryList).findViewById(id).getVisibility();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void browsesTheLevelsCategoriesWatchesAChannelAndReopensWhereItWas() {
        LiveActivity first = open();
        // the level's categories (the app's own "My List" first), the first real one's sub-categories and channels
        assertEquals(Arrays.asList("My List", "News", "Kids"), names(first.categoryAdapter));
        assertEquals(Arrays.asList("World News", "Local News"), names(first.subCategoryAdapter));
        assertEquals(Arrays.asList("Globe 24", "World Report", "Business Now"), names(first.channelAdapter));
        assertEquals(stream("101"), first.player.getPreparedUris());

        key(first, KeyEvent.KEYCODE_DPAD_CENTER);
        // In this layout channelList holds the categories, trackList the sub-categories and
        // categoryList the channels; position 2 here is Kids.
        first.binding.channelList.performItemClick(null, 2, 0);
        TestEnv.await(() -> names(first.channelAdapter).contains("Toon Town"));
        assertEquals(Arrays.asList("Cartoons", "Learning"), names(first.subCategoryAdapter));
        // Channel position 1 of Kids' first sub-category is Bubbles (202); picking it plays it and
        // hides the channel list.
        first.binding.categoryList.performItemClick(null, 1, 0);
        assertEquals(stream("202"), first.player.getPreparedUris());
        assertEquals(View.GONE, first.binding.categoryList.getVisibility());

        // The reopened screen comes back at Kids and 202, so the last group and channel are
        // stored.
        LiveActivity live = reopen(first);
        assertEquals(Arrays.asList("Cartoons", "Learning"), names(live.subCategoryAdapter));
        assertEquals(stream("202"), live.player.getPreparedUris());

        // the app's own lists: most watched first; the home screen's channel row opens that list at its position
        live.binding.channelList.performItemClick(null, 0, 0);
        TestEnv.await(() -> names(live.subCategoryAdapter).equals(Arrays.asList("Top Watched", "Favorite"))
                && names(live.channelAdapter).equals(Arrays.asList("Bubbles", "Globe 24")));
        leave(live);
        // LIVE_OBJECT 1 opens the most watched list at position 1, Globe 24, so 101 plays.
        assertEquals(stream("101"), open(1).player.getPreparedUris());
    }

    @Test
    public void zapsTunesByNumberAndShowsThePreview() {
        LiveActivity live = open();
        // The title is the channel's number padded to four digits, then its name.
        assertEquals("0001 Globe 24", text(live.binding.titleText));
        assertEquals(View.VISIBLE, live.binding.controlsLayout.getVisibility());
        // the channel's logo from the server replaces the placeholder
        TestEnv.await(() -> live.binding.posterView.getDrawable() instanceof BitmapDrawable);
        // Down from the first of three channels wraps to the last (0003, 103), and Up from the
        // last wraps to the first (101).
        key(live, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(stream("103"), live.player.getPreparedUris());
        assertEquals("0003 Business Now", text(live.binding.titleText));
        key(live, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(stream("101"), live.player.getPreparedUris());
        // Nine seconds without a key are enough for the preview controls to hide.
        idle(9);
        assertEquals(View.GONE, live.binding.controlsLayout.getVisibility());

        // a number past the last channel (and "0") shows no_channel and is dropped; the next number tunes
        key(live, KeyEvent.KEYCODE_9);
        // Only three channels exist, so 9 shows no_channel at once.
        assertEquals(string(R.string.no_channel), text(live.binding.durationText));
        idle(5);
        assertEquals(View.GONE, live.binding.durationText.getVisibility());
        key(live, KeyEvent.KEYCODE_0);
        idle(5);
        // A valid digit shows while typing and tunes after the wait: 2 gives 0002, World Report.
        key(live, KeyEvent.KEYCODE_2);
        assertEquals("2", text(live.binding.durationText));
        idle(5);
        assertEquals(stream("102"), live.player.getPreparedUris());
        assertEquals("0002 World Report", text(live.binding.titleText));
    }

    @Test
    public void showsNowAndNextAndTheProgrammeListInTheDevicesTime() {
        // The device zone is set here; restoreZone puts the saved one back after the test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        LiveActivity live = open();
        // The pause button stays hidden until a guide arrives, so its showing means the guide has
        // loaded.
        assertEquals(View.GONE, live.binding.btnPause.getVisibility());
        idle(2);
        TestEnv.await(() -> live.binding.btnPause.getVisibility() == View.VISIBLE);
        // the server's schedule starts at the previous full hour of the service's zone (60, 30, 30, 60 minutes);
        // the short guide lists from the programme on now, so the hour-long first one has ended
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone(TestEnv.server().timezone()));
        // The first hour-long programme has ended, so the one on now is World Tonight in the first
        // half hour and Market Watch after it. For example, at 14:40 service time, on is 1 and
        // start becomes 14:30 in the service's zone. The format then shows that instant in the
        // device's zone.
        int on = start.get(Calendar.MINUTE) < 30 ? 0 : 1;
        start.set(Calendar.MINUTE, 30 * on);
        String[][] programmes = {{"World Tonight", "Reports from around the world."},
                {"Market Watch", "Shares, currencies and trade."}, {"Late Edition", "The day's news in depth."}};
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String from = hours.format(start.getTime());
        start.add(Calendar.MINUTE, 30);
        // The now-and-next line reads "from : to - title".
        assertEquals(from + " : " + hours.format(start.getTime()) + " - " + programmes[on][0], text(live.binding.timeText));

        live.binding.btnPause.performClick();
        RecyclerView list = live.binding.episodeList;
        assertEquals(View.VISIBLE, list.getVisibility());
        // The RecyclerView has no child views until it is measured and laid out; without this,
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        // Listing starts at the programme on now, so three are listed when on is 0 and two when on
        // is 1.
        assertEquals(3 - on, list.getAdapter().getItemCount());
        // Child 1 is the programme after the one on now.
        assertTrue(text(list.getChildAt(1).findViewById(R.id.epg_title)).endsWith(" - " + programmes[on + 1][0]));
        assertEquals(programmes[on + 1][1], text(list.getChildAt(1).findViewById(R.id.epg_description)));
        // a time in another format is shown as it came
        assertEquals("20:00", live.formatEpgTime("20:00", "HH:mm"));
        assertEquals("20:00", ((EpgAdapter) list.getAdapter()).formatTime("20:00", "HH:mm"));

        // a channel without a guide shows none
        key(live, KeyEvent.KEYCODE_BACK);
        key(live, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, list.getVisibility());
        key(live, KeyEvent.KEYCODE_DPAD_DOWN);
        idle(2);
        assertEquals("", text(live.binding.timeText));
        assertEquals(View.GONE, live.binding.btnPause.getVisibility());
    }

    @Test
    public void aFavouriteIsListedAndKeptUntilRemoved() {
        LiveActivity live = open();
        // Up tunes 102 (World Report). btnNext is the favourite button, and its text names the
        // action it will take.
        key(live, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(string(R.string.add_fav), text(live.binding.btnNext));
        // Right shows the bottom bar and the channel list, whose row carries the favourite mark.
        key(live, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(View.VISIBLE, live.binding.bottomBar.getVisibility());
        assertEquals(View.GONE, mark(live, R.id.iv_channel_fav));
        live.binding.btnNext.performClick();
        assertEquals(string(R.string.remove_fav), text(live.binding.btnNext));
        assertEquals(View.VISIBLE, mark(live, R.id.iv_channel_fav));

        LiveActivity again = reopen(live);
        assertEquals(string(R.string.remove_fav), text(again.binding.btnNext));
        assertEquals(View.VISIBLE, mark(again, R.id.iv_channel_fav));
        // My List's first sub-category is Top Watched; World Report was played twice (tuned, then
        // on reopening) and Globe 24 once.
        again.binding.channelList.performItemClick(null, 0, 0);
        TestEnv.await(() -> names(again.channelAdapter).equals(Arrays.asList("World Report", "Globe 24")));
        // Sub-category position 1 is Favorite, which holds only the channel marked here.
        again.binding.trackList.performItemClick(null, 1, 0);
        TestEnv.await(() -> names(again.channelAdapter).equals(Collections.singletonList("World Report")));

        again.binding.btnNext.performClick();
        assertEquals(string(R.string.add_fav), text(again.binding.btnNext));
        assertEquals(View.GONE, mark(again, R.id.iv_channel_fav));
        // The removal is written asynchronously; waiting for it keeps the reopen from reading the
        // old state.
        TestEnv.await(() -> !again.viewModel.repository.isItemFavorite("102", 1));
        LiveActivity last = reopen(again);
        assertEquals(string(R.string.add_fav), text(last.binding.btnNext));
        assertEquals(View.GONE, mark(last, R.id.iv_channel_fav));
    }

    @Test
    public void aChannelLockNeedsAPasswordCreatedFirstAndTheRightOneToWatch() {
        LiveActivity live = open();
        // btnPrevious is the lock button; with no password stored, it first opens the
        // create-password dialog.
        live.binding.btnPrevious.performClick();
        Dialog create = dialog();
        assertEquals(string(R.string.create_pass), text(create.findViewById(R.id.dialog_title)));
        EditText password = create.findViewById(R.id.password);
        EditText confirm = create.findViewById(R.id.confirm_password);
        Button save = create.findViewById(R.id.save_password);
        // Empty fields give pass_not_empty, four digits give pass_only_5_digits, and two different
        // entries give pass_must_be_same. Only two matching five-digit entries are saved.
        save.performClick();
        assertEquals(string(R.string.pass_not_empty), ShadowToast.getTextOfLatestToast());
        password.setText("1357");
        confirm.setText("1357");
        save.performClick();
        assertEquals(string(R.string.pass_only_5_digits), ShadowToast.getTextOfLatestToast());
        confirm.setText("13579");
        password.setText("13570");
        save.performClick();
        assertEquals(string(R.string.pass_must_be_same), ShadowToast.getTextOfLatestToast());
        password.setText("13579");
        save.performClick();
        assertEquals(string(R.string.password_saved), ShadowToast.getTextOfLatestToast());
        // Saving the password closes the dialog but does not lock; the button still offers
        // add_lock until pressed again.
        assertFalse(create.isShowing());
        assertEquals(string(R.string.add_lock), text(live.binding.btnPrevious));

        live.binding.btnPrevious.performClick();
        assertEquals(string(R.string.remove_lock), text(live.binding.btnPrevious));
        assertEquals(View.VISIBLE, mark(live, R.id.iv_channel_lock));

        // reopened on the locked channel: nothing plays until the password is right
        LiveActivity again = reopen(live);
        // The screen reopens on the locked channel and builds no player until the password is
        // right; a wrong one keeps it that way.
        assertNull(again.player);
        enterPassword("97531");
        assertEquals(string(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertNull(again.player);
        // Leaving the locked channel and coming back asks for the password again.
        key(again, KeyEvent.KEYCODE_DPAD_UP);
        key(again, KeyEvent.KEYCODE_DPAD_DOWN);
        enterPassword("13579");
        assertEquals(stream("101"), again.player.getPreparedUris());
        assertEquals(string(R.string.remove_lock), text(again.binding.btnPrevious));
        assertEquals(View.VISIBLE, mark(again, R.id.iv_channel_lock));

        // unlocking asks for it too
        again.binding.btnPrevious.performClick();
        enterPassword("13579");
        assertEquals(string(R.string.add_lock), text(again.binding.btnPrevious));
        assertEquals(View.GONE, mark(again, R.id.iv_channel_lock));
        // Wait for the stored unlock before reopening, so the reopened row reads the new state.
        TestEnv.await(() -> !again.isChannelLocked("101", 1));
        assertEquals(View.GONE, mark(reopen(again), R.id.iv_channel_lock));
    }

    @Test
    public void lockedGroupsAskForThePasswordBeforeTheyOpen() {
        // Group locks are opened with this user password.
        TestEnv.repository().setUserPassword("24680");
        // a top-level category the service sends locked
        TestEnv.repository().insertVideoPositions(Arrays.asList(
                new Category("50", "live", "Late Night", "", "0", "3", "0", "1"),
                new Category("51", "live", "Night Talk", "", "50", "1", "0", "0")));
        // The added top-level category lands at channelList position 3, after My List, News and
        // Kids, and asks for the password when picked.
        LiveActivity live = open();
        live.binding.channelList.performItemClick(null, 3, 0);
        enterPassword("24680");
        TestEnv.await(() -> names(live.subCategoryAdapter).equals(Collections.singletonList("Night Talk")));

        // the service's locked sub-category 12
        live.binding.channelList.performItemClick(null, 1, 0);
        TestEnv.await(() -> names(live.subCategoryAdapter).contains("Local News")
                && names(live.channelAdapter).contains("Globe 24"));
        // Sub-category position 1 is Local News (12). A wrong password leaves its channels
        // unlisted; the right one on a second try lists them.
        live.binding.trackList.performItemClick(null, 1, 0);
        enterPassword("1111");
        assertEquals(string(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        live.binding.trackList.performItemClick(null, 1, 0);
        enterPassword("24680");
        TestEnv.await(() -> names(live.channelAdapter).equals(Arrays.asList("City One", "Riverside TV", "Weather Local")));

        // long-press locks a group after the confirm; it then asks, also after reopening
        live.binding.trackList.getOnItemLongClickListener().onItemLongClick(live.binding.trackList, null, 0, 0);
        Dialog confirm = dialog();
        assertEquals(string(R.string.lock_group_title), text(confirm.findViewById(R.id.dialog_title)));
        confirm.findViewById(R.id.yes_button).performClick();
        TestEnv.await(() -> live.isChannelLocked("11", 2));
        LiveActivity again = reopen(live);
        // After reopening, the locked group asks for the password before it opens.
        again.binding.trackList.performItemClick(null, 0, 0);
        assertNotNull(dialog().findViewById(R.id.enter_password));
    }

    @Test
    public void catchUpOpensThePlayerWithTheArchiveOfTheLastTwentyHours() {
        // The archive address is in the service's zone, so the expected start is formatted in that
        // zone while the device runs another one.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        LiveActivity live = open();
        assertEquals(View.VISIBLE, live.binding.btnSettings.getVisibility());
        live.binding.btnSettings.performClick();
        Intent player = shadowOf(live).getNextStartedActivity();
        assertEquals("com.britetro.snaplive.ui.player.PlayerActivity", player.getComponent().getClassName());
        SourceGroup group = player.getParcelableExtra("VOD_ITEM_LIST");
        SimpleDateFormat start = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.ENGLISH);
        start.setTimeZone(TimeZone.getTimeZone(TestEnv.server().timezone()));
        // 1200 is twenty hours in minutes, and the start is now minus 20 hours; for example, 18:05
        // service time gives 22:05 the day before.
        String expected = TestEnv.server().baseUrl() + "/timeshift/user/pass/1200/"
                + start.format(System.currentTimeMillis() - 20 * 3600_000L) + "/101.m3u8";
        assertEquals(expected, group.sources.get(0).uri.toString());
        assertEquals("0", group.sources.get(0).subtitle);

        // The catch-up button hides on 102, which offers none.
        key(live, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.GONE, live.binding.btnSettings.getVisibility());
    }

    @Test
    public void searchFindsChannelsAndPickingOneOpensItsGroup() {
        LiveActivity live = open();
        // btnSubtitles opens the search field; an empty query lists the group's channels again.
        live.binding.btnSubtitles.performClick();
        assertEquals(View.VISIBLE, live.binding.searchView.getVisibility());
        live.binding.searchView.setQuery("Bub", false);
        TestEnv.await(() -> names(live.channelAdapter).equals(Collections.singletonList("Bubbles")));
        live.binding.searchView.setQuery("", false);
        TestEnv.await(() -> names(live.channelAdapter).contains("Globe 24"));
        live.binding.searchView.setQuery("Bub", false);
        TestEnv.await(() -> names(live.channelAdapter).equals(Collections.singletonList("Bubbles")));
        // Picking the one result plays Bubbles (202), closes search and lists the Kids channels of
        // its group.
        live.binding.categoryList.performItemClick(null, 0, 0);
        assertEquals(stream("202"), live.player.getPreparedUris());
        assertEquals(View.GONE, live.binding.searchView.getVisibility());
        TestEnv.await(() -> names(live.channelAdapter).equals(Arrays.asList("Toon Town", "Bubbles", "Funny Friends")));
    }

    @Test
    public void functionButtonsAspectTracksResolutionAndDualViewThenBackLeaves() {
        LiveActivity live = open();
        // Each press of btnForward moves the resize mode from FILL to ZOOM to FIT.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, live.binding.playerView.getResizeMode());
        live.binding.btnForward.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, live.binding.playerView.getResizeMode());
        live.binding.btnForward.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, live.binding.playerView.getResizeMode());

        live.player.setVideoFormat(new Format(1280, 720));
        // The video format's width and height show as "width/height".
        assertEquals("1280/720", text(live.binding.errorText));

        // the stream's audio tracks: the choice made in the dialog stays for the next channel
        live.trackSelector.setTracks(DefaultTrackSelector.TYPE_AUDIO, "English", "French");
        live.binding.btnPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tracks = (AlertDialog) dialog();
        // List position 2 is stored as audio choice 1, and that choice is still set after Up
        // changes the channel.
        tracks.getListView().performItemClick(null, 2, 0);
        key(live, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, live.trackSelector.getParameters().getChoice(DefaultTrackSelector.TYPE_AUDIO));

        // dual view: a second channel beside the first, two connections while it is open
        live.binding.btnRewind.performClick();
        TestEnv.await(() -> "2".equals(TestEnv.server().setting("max_connections")));
        // Channel position 2 (103) goes to the second player, while the main player keeps 102.
        live.binding.categoryList.performItemClick(null, 2, 0);
        assertEquals(stream("103"), live.secondPlayer.getPreparedUris());
        assertEquals(stream("102"), live.player.getPreparedUris());
        // leaving the app and coming back rebuilds both players
        opened.get(0).pause().stop().start().resume();
        assertEquals(stream("102"), live.player.getPreparedUris());
        assertTrue(live.secondPlayer.getPlayWhenReady());
        // Back closes dual view first, dropping the second player and returning the server to one
        // connection.
        key(live, KeyEvent.KEYCODE_BACK);
        assertNull(live.secondPlayer);
        assertEquals(View.GONE, live.binding.secondPlayerView.getVisibility());
        TestEnv.await(() -> "1".equals(TestEnv.server().setting("max_connections")));

        // Back: the preview, then the screen
        key(live, KeyEvent.KEYCODE_BACK);
        assertFalse(live.isFinishing());
        key(live, KeyEvent.KEYCODE_BACK);
        assertTrue(live.isFinishing());
        assertNull(live.player);
    }

    @Test
    public void theChosenExternalPlayerGetsTheStreamOrItsStorePage() {
        // Choice 1's package is not installed here, so the screen opens its store page instead of
        // playing.
        TestEnv.repository().setPlayerLive(1);
        Intent intent = LiveActivity.getStartIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("LEVEL_KEY", ChannelModel.TYPE_FAMILY.value);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // what an earlier screen's late answer starts carries no address: skipped
        Intent[] store = new Intent[1];
        // Reads started intents until one has data, skipping those without an address.
        TestEnv.await(() -> (store[0] = shadowOf(live).getNextStartedActivity()) != null && store[0].getData() != null);
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", store[0].getDataString());
        // Registers choice 2's package as installed, so the installed-package check passes.
        android.content.pm.PackageInfo vlc = new android.content.pm.PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(vlc);
        TestEnv.repository().setPlayerLive(2);
        // Picking 102 now hands its stream to that package, and the screen builds no player of its
        // own.
        live.binding.categoryList.performItemClick(null, 1, 0);
        Intent play = shadowOf(live).getNextStartedActivity();
        assertEquals("org.videolan.vlc", play.getPackage());
        assertEquals(stream("102").get(0), play.getData());
        assertNull(live.player);
    }
}
