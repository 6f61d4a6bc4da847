package com.britetro.snaplive.ui.live;

import static android.view.KeyEvent.KEYCODE_0;
import static android.view.KeyEvent.KEYCODE_1;
import static android.view.KeyEvent.KEYCODE_2;
import static android.view.KeyEvent.KEYCODE_3;
import static android.view.KeyEvent.KEYCODE_4;
import static android.view.KeyEvent.KEYCODE_5;
import static android.view.KeyEvent.KEYCODE_6;
import static android.view.KeyEvent.KEYCODE_7;
import static android.view.KeyEvent.KEYCODE_8;
import static android.view.KeyEvent.KEYCODE_9;
import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static android.view.KeyEvent.KEYCODE_ENTER;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.ContentRepository;
import app.vod.model.PlaybackSource;
import app.vod.model.SourceGroup;
import app.iptv.response.epg.EpgEntry;
import app.iptv.response.epg.EpgListingsResponse;
import app.database.model.ItemSettings;
import app.database.model.Category;
import app.database.model.Channel;
import app.databinding2.PlayerLayoutBinding;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.live.CategoryItemClickListener;
import app.live.CategoryLongClickListener;
import app.live.ChannelItemClickListener;
import app.live.LiveChannelPasswordListener;
import app.live.LiveClickListener;
import app.live.LiveItemClickListener;
import app.live.LivePasswordListener;
import app.live.LiveViewCallbacks;
import app.live.LiveViewModel;
import app.live.SearchQueryListener;
import app.live.SoftInputClickListener;
import app.ui.filter.NoOpErrorConsumer;
import app.util.TrackSelectionDialog;
import app.util.ViewModelFactory;
import app.iptv.model.ChannelType;
import app.iptv.model.ContentType;
import app.iptv.model.LockType;

import b.f.a.b.a0;
import b.f.a.b.e1.p;
import b.f.a.b.f0;
import b.f.a.b.j1.n;
import b.f.a.b.l1.b0;
import b.f.a.b.n1.c_2;
import b.f.a.b.p0;
import b.f.a.b.p1.m;
import b.f.a.b.p1.r;
import b.f.a.b.q0;
import b.f.a.b.q1.e0;
import b.f.a.b.q1.k_2;
import b.f.a.b.s;
import b.f.a.b.w0;
import b.f.a.b.x;
import b.f.a.b.x0;
import b.f.a.b.z;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.britetro.snaplive.App;
import com.britetro.snaplive.R;
import com.britetro.snaplive.data.model.api.epg.EpgAdapter;
import com.britetro.snaplive.ui.player.PlayerActivity;

import d.w.t;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class LiveActivity extends DataBindingActivity<PlayerLayoutBinding, LiveViewModel>
    implements LiveViewCallbacks {

  public static final CookieManager cookieManager = new CookieManager();
  public PlayerLayoutBinding binding13;
  public LiveViewModel viewModel13;
  public c_2.c_3 trackSelectionParams;
  public c_2 trackSelector;
  public m.a mediaSourceFactory;
  public b0 mediaSource, secondaryMediaSource;
  public w0 player, secondPlayer;
  public LiveAdapter channelAdapter;
  public SubCategoryAdapter subCategoryAdapter;
  public CategoryAdapter categoryAdapter;
  public String channelNumberInput = "";

  public String levelKey;
  public Handler handler = new Handler();
  public Channel currentChannel;
  public Runnable delayedPlayRunnable, numberInputRunnable;
  public ViewModelFactory viewModelFactory;
  public int keyPressCount;
  public int channelIndex = 0;
  public int subCategoryIndex = 0;
  public int categoryIndex = 0;
  public GestureDetector gestureDetector;
  public EditText searchEditText;
  public boolean isSyncing, isFirstChannelLoad = true, isFirstSubCategoryLoad = true,
      isPlayingFullscreen = false;

  static {
    // Only cookies set by the host that sent them are stored. onCreate installs this manager as
    // the process-wide default.
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);

  }

  public static void verifyActivity(LiveActivity activity) {

  }

  public static void showPasswordDialog(LiveActivity activity, Category category,
      int pos) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    LayoutInflater inflater = activity.getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
    EditText input = (EditText) dialogView.findViewById(R.id.password);
    //disables keyboard
    input.setShowSoftInputOnFocus(false);
    // The keyboard stays hidden on focus and opens only through this click listener.
    input.setOnClickListener(new LiveClickListener(activity));

    Button enterPasswordBtn = (Button) dialogView.findViewById(R.id.enter_password);
    builder.setView(dialogView);
    final AlertDialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    dialog.show();
    enterPasswordBtn.setOnClickListener(
        new LiveChannelPasswordListener(activity, input, pos, category, dialog));
  }

  public static void showKeyboard(LiveActivity activity, View view) {
    InputMethodManager inputMeth =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMeth != null) {
      inputMeth.showSoftInput(view, 0);
    }
  }

  public static void showPlayerControls(LiveActivity activity) {
    // The bottom bar is never shown in dual view.
    if (!activity.isPlayingFullscreen)
      activity.binding13.bottomBar.setVisibility(View.VISIBLE);
  }

  public static boolean isListShowing(LiveActivity activity) {
    return activity.isListVisible();
  }

  public static Intent getStartIntent(Context c) {
    return new Intent(c, LiveActivity.class);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    binding13 = binding;
    viewModel13.setView(this);

    // Install only when not already the default, so repeated creation keeps the same manager.
    if (CookieHandler.getDefault() != cookieManager) {
      CookieHandler.setDefault(cookieManager);
    }

    Intent intent = getIntent();
    levelKey = intent.getStringExtra("LEVEL_KEY");

    // 100 is the default that means the extra is absent, so a real value of 100 cannot be passed
    // this way. When a channel index is given, category and sub-category are reset to 0 so the
    // first-load restore lands on that channel.
    if (intent.getIntExtra("LIVE_OBJECT", 100) != 100) {

      int liveObj = intent.getIntExtra("LIVE_OBJECT", 100);
      viewModel13.repository.setChannelPosition(liveObj);
      viewModel13.repository.setCategoryPosition(0);
      viewModel13.repository.setSubCategoryPosition(0);

    }
    c_2.d_2 chBuilder = new c_2.d_2(this);
    trackSelectionParams = chBuilder.b();
    channelAdapter = new LiveAdapter(this);
    subCategoryAdapter = new SubCategoryAdapter(this);
    categoryAdapter = new CategoryAdapter(this);
    //displays channels
    binding13.categoryList.setAdapter(channelAdapter);
    //displays categories
    binding13.trackList.setAdapter(subCategoryAdapter);
    // Category names are shown in channelList, although the view name says otherwise.
    binding13.channelList.setAdapter(categoryAdapter);
    //Slide for display list
    gestureDetector = new GestureDetector(this, new ChannelGestureListener());
    //adjust searchView edittext
    searchEditText = (EditText) binding13.searchView.findViewById(R.id.search_src_text);
    searchEditText.setTextColor(getResources().getColor(R.color.white));
    searchEditText.setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
    searchEditText.setOnClickListener(new SoftInputClickListener(this));
    ImageView closeButton = (ImageView) binding13.searchView.findViewById(R.id.search_close_btn);
    closeButton.setImageResource(R.drawable.ic_baseline_close_white);
    ImageView search_button = (ImageView) binding13.searchView.findViewById(R.id.search_button);
    search_button.setImageResource(R.drawable.ic_baseline_search_24);
    binding13.searchView.setIconified(false);
    binding13.searchView.clearFocus();
    binding13.searchView.setOnQueryTextListener(new SearchQueryListener(this));

    binding13.categoryList.setOnItemClickListener(new LiveItemClickListener(this));
    binding13.trackList.setOnItemClickListener(new ChannelItemClickListener(this));
    binding13.trackList.setOnItemLongClickListener(new CategoryLongClickListener(this));
    binding13.channelList.setOnItemClickListener(new CategoryItemClickListener(this));
    // get channels categories
    LiveViewModel viewModel = viewModel13;
    viewModel.disposables.c(viewModel.repository
        .observeCategoryItems(ContentType.TYPE_LIVE.value, levelKey)
        .f(viewModel.scheduler.io()).b(viewModel.scheduler.ui())
        .c(categories -> viewModel.onLockedListLoaded(categories), NoOpErrorConsumer.INSTANCE));
    viewModel13.categoriesLiveData.observe(this, this::onSearchResultsLoaded);
    viewModel13.categoriesLiveData.observe(this, this::onSubCategoriesLoaded);
    viewModel13.channelsLiveData.observe(this, this::onChannelsLoaded);
    viewModel13.epgLiveData.observe(this, this::showEpg);
  }

  @Override
  public LiveViewModel createViewModel() {
    viewModel13 = c.a.a.a.a.m.V(this, viewModelFactory).get(LiveViewModel.class);
    return viewModel13;
  }

  @Override
  public int getBindingVariable() {
    return 1;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_live;
  }

  /**
   * Despite the name, this only loads the EPG for the channel. Playback itself is started by
   * playChannel.
   */
  public void loadChannel(Channel channel) {
    loadEpg(channel.id.toString());
  }

  public final void loadContentForType(String contId) {
    // "3" lists favourites and "2" lists recent channels; any other value is treated as a category
    // id and fetched from the server.
    if (contId.equals("3")) {
      // get favs
      LiveViewModel viewModel = viewModel13;
      viewModel.disposables.c(viewModel.repository.observeAllSettings()
          .i(viewModel.scheduler.io()).f(viewModel.scheduler.ui())
          .g(channels -> viewModel.onChannelsLoaded(channels), NoOpErrorConsumer.INSTANCE));

    } else if (contId.equals("2")) {
      // get most watched or recents
      LiveViewModel viewModel = viewModel13;
      viewModel.disposables.c(viewModel.repository.getAllSettings()
          .i(viewModel.scheduler.io()).f(viewModel.scheduler.ui())
          .g(channels -> viewModel.onChannelsRefreshed(channels), NoOpErrorConsumer.INSTANCE));
    } else {
      // get channels for category from api
      viewModel13.loadChannels(contId);
    }
  }

  public final void loadSubCategories(String categoryId) {
    LiveViewModel viewModel = viewModel13;
    viewModel.disposables.c(viewModel.repository
        .observeMovies(ContentType.TYPE_LIVE.value, categoryId, levelKey)
        .f(viewModel.scheduler.io()).b(viewModel.scheduler.ui())
        .c(categories -> viewModel.onCategoryListLoaded(categories), NoOpErrorConsumer.INSTANCE));
  }

  public final void playChannel(Channel channel) {
    boolean isAppInstalled;
    switch (viewModel13.repository.getPlayerLive()) {
      case 0:
        if (!isPlayingFullscreen) {
          // releases any player instance already running
          releaseMainPlayer();

          if (player == null) {
            currentChannel = channel;
            // channel - channel type
            ChannelType channelType = ChannelType.CHANNEL;
            // The extra button is shown only for channels whose tvArchive is "1".
            if (channel.tvArchive.equals("1")) {
              binding13.btnSettings.setVisibility(View.VISIBLE);
            } else {
              binding13.btnSettings.setVisibility(View.GONE);
            }
            // checks if channel already added
            if (viewModel13.repository.isItemFavorite(currentChannel.id.toString(), channelType.value)) {
              binding13.btnNext.setText(getResources().getString(R.string.remove_fav));
            } else {
              binding13.btnNext.setText(getResources().getString(R.string.add_fav));
            }

            if (isChannelLocked(currentChannel.id.toString(), channelType.value)) {
              binding13.btnPrevious.setText(getResources().getString(R.string.remove_lock));
            } else {
              binding13.btnPrevious.setText(getResources().getString(R.string.add_lock));
            }

            // Stream URLs carry {user} and {pass} placeholders, replaced as plain text.
            String urlFormat =
                channel.streamUrl.replace("{user}", viewModel13.repository.getUsername())
                    .replace("{pass}", viewModel13.repository.getPassword());
            Uri uri = Uri.parse(urlFormat);

            mediaSourceFactory = new b.f.a.b.p1.t(this, e0.P(this, viewModel13.repository.getUserAgent()));
            b.f.a.b.n1.a.d_2 trackSelectionFactory = new b.f.a.b.n1.a.d_2();

            z renderersFactory = ((App) getApplication()).createRendererFactory(true);

            trackSelector = new c_2(this, trackSelectionFactory);
            // Reapplies the parameters saved by releaseMainPlayer on the previous channel.
            trackSelector.j(trackSelectionParams);
            c_2.c_3 parametersBuilder = c_2.c_3.a(this);
            AtomicReference<c_2.c_3> trackSelectionParameters =
                new AtomicReference<>(parametersBuilder);
            x loadControl = new x();

            r bandwidthMeter = r.k(this);

            Looper looper = e0.E();
            b.f.a.b.a1.a analyticsCollector = new b.f.a.b.a1.a(b.f.a.b.q1.f_2.a);
            t.x(true);
            t.x(true);
            player = new w0(this, renderersFactory, trackSelector, loadControl, bandwidthMeter,
                analyticsCollector, b.f.a.b.q1.f_2.a, looper);
            PlayerEventListener playerCallback = new PlayerEventListener();
            w0 newPlayer = player;
            newPlayer.Y();
            newPlayer.c.h.addIfAbsent(new s.a(playerCallback));

            player.d(true);

            binding13.playerView.setPlayer(player);
            binding13.playerView.setUseController(false);
            binding13.playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
            binding13.playerView.setKeepScreenOn(true);
            binding13.playerView.setResizeMode(
                AspectRatioFrameLayout.RESIZE_MODE_FILL);

            player.R(1);
            mediaSource = buildMediaSource(uri);
            player.L(mediaSource, true, true);

            // The indices are saved on every main-player start, so reopening the activity restores
            // the same category, sub-category and channel.
            viewModel13.repository.setChannelPosition(channelIndex);
            viewModel13.repository.setCategoryPosition(categoryIndex);
            viewModel13.repository.setSubCategoryPosition(subCategoryIndex);
              // record in most watched
              viewModel13.repository.insertItemSettings(
                      new ItemSettings(channel.id.toString(), false, false, ChannelType.MOST_WATCHED.value));
          }
        } else {
          // In dual view (isPlayingFullscreen) a selected channel goes to secondPlayer, and the
          // main player keeps playing.
          releaseSecondPlayer();
          if (secondPlayer == null) {

            String urlFormat =
                channel.streamUrl.replace("{user}", viewModel13.repository.getUsername())
                    .replace("{pass}", viewModel13.repository.getPassword());
            Uri uri = Uri.parse(urlFormat);

            z renderersFactory = ((App) getApplication()).createRendererFactory(true);

            // create a new one
            c_2 secondTrackSelector = new c_2(this, new b.f.a.b.n1.a.d_2());
            x loadControl = new x();
            r bandwidthMeter = r.k(this);

            Looper looper = e0.E();
            b.f.a.b.a1.a analyticsCollector = new b.f.a.b.a1.a(b.f.a.b.q1.f_2.a);
            t.x(true);
            secondPlayer = new w0(this, renderersFactory, secondTrackSelector, loadControl,
                bandwidthMeter, analyticsCollector, b.f.a.b.q1.f_2.a, looper);
            PlayerEventListener playerCallback = new PlayerEventListener();
            w0 newPlayer = secondPlayer;
            newPlayer.Y();
            newPlayer.c.h.addIfAbsent(new s.a(playerCallback));

            secondPlayer.d(true);

            binding13.secondPlayerView.setPlayer(secondPlayer);
            binding13.secondPlayerView.setUseController(false);
            binding13.secondPlayerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
            binding13.secondPlayerView.setKeepScreenOn(true);
            binding13.secondPlayerView.setResizeMode(
                AspectRatioFrameLayout.RESIZE_MODE_FILL);
            secondPlayer.R(1);
            secondaryMediaSource = buildMediaSource(uri);
            secondPlayer.L(secondaryMediaSource, true, true);
            // The second player starts with W(0); DPAD_RIGHT later swaps the 0/1 values between
            // the two players, so exactly one holds 1.
            secondPlayer.W((float) 0);
          }
        }
        break;
      case 1:
        // if mx player if found on device
        final String mxPlayer = "com.mxtech.videoplayer.ad";
        // getPackageInfo throws NameNotFoundException when the external player package is missing.
        // Player types other than 0, 1 and 2 do nothing.
        PackageManager packageManager = getPackageManager();
        try {
          packageManager.getPackageInfo(mxPlayer, PackageManager.GET_ACTIVITIES);
          isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
          isAppInstalled = false;
        }
        if (isAppInstalled) {
          String urlFormat =
              channel.streamUrl.replace("{user}", viewModel13.repository.getUsername())
                  .replace("{pass}", viewModel13.repository.getPassword());
          Uri uri = Uri.parse(urlFormat);
          t.U0(this, uri);
        } else {
          t.N0(this, mxPlayer);
        }
        break;
      case 2:
        // checks if vlc installed
        final String vlcPlayer = "org.videolan.vlc";
        PackageManager packageManager2 = getPackageManager();
        try {
          packageManager2.getPackageInfo(vlcPlayer, PackageManager.GET_ACTIVITIES);
          isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
          isAppInstalled = false;
        }
        if (isAppInstalled) {
          String urlFormat =
              channel.streamUrl.replace("{user}", viewModel13.repository.getUsername())
                  .replace("{pass}", viewModel13.repository.getPassword());
          Uri uri = Uri.parse(urlFormat);
          t.W0(this, uri);
        } else {
          t.N0(this, vlcPlayer);
        }
    }
  }

  /**
   * A stored download request for the URI takes priority over building a network source from the
   * stream type.
   */
  public final b0 buildMediaSource(Uri uri) {

    App application = (App) getApplication();
    application.initServices();
    b.f.a.b.j1.r cached =
        application.mediaManager.getDownloadRequest(uri);
    if (cached != null) {

      return n.a(cached, mediaSourceFactory);

    }

    int type = e0.R(uri);
    // Type 0 is built as DASH, 1 as SmoothStreaming, 2 as HLS and 3 as a plain progressive source.
    // Any other type throws.
    switch (type) {
      case 0:
        return new DashMediaSource.Factory(mediaSourceFactory).b(uri);
      case 1:
        return new SsMediaSource.Factory(mediaSourceFactory).b(uri);
      case 2:
        return new HlsMediaSource.Factory(mediaSourceFactory).b(uri);
      case 3:
        b.f.a.b.e1.n<p> drmSessionManager = b.f.a.b.e1.n.a;
        return new b.f.a.b.l1.f0(uri, mediaSourceFactory, new b.f.a.b.g1.f_2(), drmSessionManager,
            new b.f.a.b.p1.w(), null, 1048576, null);
      default:

        throw new IllegalStateException("Unsupported type: " + type);
    }
  }

  public final void releaseMainPlayer() {

    if (player != null) {

      if (trackSelector != null) {

        // Keep the current track selector parameters before release, so the next player built in
        // playChannel reapplies them and selections survive a channel switch.
        trackSelectionParams = trackSelector.d();
      }
      player.M();

      player = null;
      mediaSource = null;
      trackSelector = null;
    }
  }

  public final void releaseSecondPlayer() {

    if (secondPlayer != null) {

      secondPlayer.M();

      secondPlayer = null;
      secondaryMediaSource = null;
    }
  }

  public final void selectChannel(int index) {
    // An index with no channel behind it is ignored.
    Channel channel = channelAdapter.getChannelAt(index);
    if (channel != null) {
      // A locked channel is not played until the password dialog accepts the lock password.
      if (!isChannelLocked(channel.id.toString(), ChannelType.CHANNEL.value)) {
        playChannel(channel);
        showChannelPreview(index);
        hideLists();
        channelNumberInput = "";
        // Picking a search result closes search and reloads that channel's own category, so the
        // channel list no longer shows the results.
        if (binding13.searchView.getVisibility() == View.VISIBLE) {
          // Without its listener the cleared query does not also reload the sub-category, which
          // could arrive after the channel's category and replace it.
          binding13.searchView.setOnQueryTextListener(null);
          hideSearch();
          binding13.searchView.setOnQueryTextListener(new SearchQueryListener(this));
          loadContentForType(channel.catId);
        }
      } else {
        // locked channel: ask for the password
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText input = (EditText) dialogView.findViewById(R.id.password);
        //disables keyboard
        input.setShowSoftInputOnFocus(false);
        input.setOnClickListener(new LiveClickListener(LiveActivity.this));

        Button enterPasswordBtn = (Button) dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog password = builder.create();
        password.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        password.getWindow()
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        password.show();
        enterPasswordBtn.setOnClickListener(
            new LivePasswordListener(LiveActivity.this, input, index, password));
      }
    }
  }

  @Override
  public void showChannelList() {
    // Locking needs a lock password, so with none stored the create dialog is shown and nothing is
    // locked. Otherwise the current channel's lock is toggled; unlocking needs the password.
    if (viewModel13.repository.getUserPassword().isEmpty()) {
      showCreatePasswordDialog();
    } else if (currentChannel != null) {
      String id = currentChannel.id.toString();

      int type = ChannelType.CHANNEL.value;

      if (viewModel13.repository.isItemLocked(id, type)) {
        showUnlockDialog(id, type);
      } else {
        viewModel13.toggleLock(LockType.LOCK, true, id, type);
        currentChannel.isLocked = 1;
        binding13.btnPrevious.setText(getResources().getString(R.string.remove_lock));
      }
      showMarks();
    }

    hideControls();
  }

  @Override
  public void showCategoryList() {
    ArrayList<PlaybackSource> playbackSourceArrayList = new ArrayList<>();
    String id = currentChannel.id.toString();

    // archive window: the last 20 hours
    TimeUnit unit = TimeUnit.HOURS;
    long hours = 20;
    String duration = String.valueOf(unit.toMinutes(hours));
    long startTime = Long.valueOf(Calendar.getInstance(
        TimeZone.getTimeZone(viewModel13.repository.getTimeZone())).getTime().getTime())
        - TimeUnit.HOURS.toMillis(hours);
    // The archive URL expects the start time as date, a colon, then hour-minute joined by a dash,
    // written in the service's time zone.
    Calendar archiveStart = Calendar.getInstance(
        TimeZone.getTimeZone(viewModel13.repository.getTimeZone()));
    archiveStart.setTimeInMillis(startTime);
    String start = DateFormat.format("yyyy-MM-dd:kk-mm", archiveStart).toString();

    PlaybackSource mPlaybackSource = new PlaybackSource(
        Uri.parse(viewModel13.repository.buildUrl(id, start, duration, "m3u8")),
        currentChannel.streamDisplayName,
        "0");

    playbackSourceArrayList.add(mPlaybackSource);
    SourceGroup mSourceGroup = new SourceGroup(0, playbackSourceArrayList);
    Intent mIntent = PlayerActivity.getStartIntent(this);
    mIntent.putExtra("VOD_ITEM_LIST", mSourceGroup);
    startActivity(mIntent);
    hideControls();
  }

  /** The rows of the channel on screen show its favourite and lock marks as they are stored. */
  public final void showMarks() {
    for (int i = 0; i < channelAdapter.getCount(); i++) {
      Channel row = channelAdapter.getChannelAt(i);
      if (row.id.equals(currentChannel.id)) {
        row.isFavorite = currentChannel.isFavorite;
        row.isLocked = currentChannel.isLocked;
      }
    }
    channelAdapter.notifyDataSetChanged();
  }

  public final boolean isChannelLocked(String id, int type) {
    return viewModel13.repository.isItemLocked(id, type);
  }

  @Override
  public void hideList() {
    // get locked cats
    viewModel13.lockedLiveData.observe(this, this::onCategoriesLoaded);
  }

  @Override
  public void refreshList() {

    binding13.searchView.setVisibility(View.VISIBLE);
    binding13.searchView.requestFocus();

    binding13.trackList.setVisibility(View.GONE);
    binding13.categoryList.setVisibility(View.VISIBLE);
    hideControls();
  }

  @Override
  public void showEmptyState() {
    // Nothing is playing yet (no channel in the list): there is no channel to mark.
    if (currentChannel == null) {
      hideControls();
      return;
    }
    String id = currentChannel.id.toString();
    int type = ChannelType.CHANNEL.value;
    // Toggles the current channel's favourite state and updates the button text to the opposite
    // action.
    if (viewModel13.repository.isItemFavorite(id, type)) {
      viewModel13.toggleLock(LockType.FAVORITE, false, id, type);
      currentChannel.isFavorite = 0;
      // removed from favorites
      binding13.btnNext.setText(getResources().getString(R.string.add_fav));
    } else {
      // added to favorites
      viewModel13.toggleLock(LockType.FAVORITE, true, id, type);
      currentChannel.isFavorite = 1;
      binding13.btnNext.setText(getResources().getString(R.string.remove_fav));
    }
    showMarks();
    hideControls();
  }

  @Override
  public void showErrorState() {
    // Enters dual view: the second view is shown, and the connection limit is raised to 2.
    // onBackPressed sets it back to 1 when leaving.
    binding13.secondPlayerView.setVisibility(View.VISIBLE);
    showChannelList2();
    isPlayingFullscreen = true;
    viewModel13.setMaxConnections("2");
    hideControls();
  }

  @Override
  public void showLockedList() {
    int resizeMode = binding13.playerView.getResizeMode();
    // Cycles the resize mode through the consecutive library constants: FILL (3) goes to ZOOM (4),
    // then back to FIT (0), 1, 2 and so on.
    if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
      binding13.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    } else {
      binding13.playerView.setResizeMode(resizeMode + 1);
    }
    hideControls();
  }

  public final void loadEpg(String id) {
    binding13.btnPause.setVisibility(View.GONE);
    binding13.timeText.setText("");
    LiveViewModel viewModel = viewModel13;
    ContentRepository dataManager = viewModel.repository;
    viewModel.disposables.c(dataManager
        .getPlaybackInfo(dataManager.fetchHeaders(id), viewModel.repository.getEpgApi())
        .f(viewModel.scheduler.io()).b(viewModel.scheduler.ui())
        .c(epg -> viewModel.onEpgLoaded(epg), error -> viewModel.onLoadError(error)));
  }

  public void showEpg(EpgListingsResponse response) {

    List<EpgEntry> result = response.epgListings;

    // The first listing is taken as the programme now on air; its title arrives Base64-encoded.
    // With no listings the time text stays empty and the programme list button stays hidden.
    if (result != null && result.size() > 0) {
      String fromCurrentTime =
          formatEpgTime(response.epgListings.get(0).start, "HH:mm");
      String toCurrentTime = formatEpgTime(response.epgListings.get(0).end, "HH:mm");
      binding13.timeText.setText(String.format("%s : %s - %s", fromCurrentTime, toCurrentTime,
          new String(Base64.decode(response.epgListings.get(0).title, Base64.DEFAULT))));

      List<EpgEntry> epgEntries = response.epgListings;
      // Vertical list without reversed layout.
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
      binding13.episodeList.setLayoutManager(linearLayoutManager);
      binding13.episodeList.setHasFixedSize(true);
      EpgAdapter episodeAdapter = new EpgAdapter(epgEntries, viewModel13.repository.getTimeZone());
      binding13.episodeList.setAdapter(episodeAdapter);
      binding13.btnPause.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Input times are read as "yyyy-MM-dd HH:mm:ss" in the data manager's time zone, or in the
   * device zone when it has none. Output uses the given pattern in the device zone.
   */
  public String formatEpgTime(String time, String pattern) {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
    SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    if (viewModel13.repository.getTimeZone() != null) {
      df_input.setTimeZone(TimeZone.getTimeZone(viewModel13.repository.getTimeZone()));
    }
    Date date = null;
    try {
      date = df_input.parse(time);
    } catch (ParseException e) {
      // A time that does not parse is logged and shown as it came.
      e.printStackTrace();
      return time;
    }
    return sdf.format(date);
  }

  public final void showChannelPreview(int index) {
    Channel channel = channelAdapter.getChannelAt(index);
    binding13.timeText.setText("");
    hideChannelPreview();
    // numberInputRunnable is shared with the preview hide timer, so removing it here also cancels
    // any pending number commit.
    handler.removeCallbacks(numberInputRunnable);
    handler.removeCallbacks(delayedPlayRunnable);
    int num = index + 1;
    // Shows the 1-based number padded to four digits; index 4 is shown as "0005".
    binding13.titleText.setText(String.format(
        "%s %s", String.format(Locale.ENGLISH, "%04d", num),
        channelAdapter.getChannelAt(index).streamDisplayName));
    String url = channel.streamIcon;
    b.d.a.s.e_2 requestOptions = new b.d.a.s.e_2().h()
        .p(R.drawable.logo)
        .g(R.drawable.logo)
        .h();
    t.H1(getApplicationContext())
        .r(url)
        .K(requestOptions)
        .F(binding13.posterView);

    binding13.controlsLayout.setVisibility(View.VISIBLE);
    // Zapping quickly cancels the earlier callbacks above, so only a channel that stays selected
    // for 1500 ms gets its EPG loaded. The preview box hides itself after 8000 ms.
    delayedPlayRunnable = () -> loadChannel(channel);
    handler.postDelayed(delayedPlayRunnable, 1500);
    numberInputRunnable = this::hideChannelPreview;
    handler.postDelayed(numberInputRunnable, 8000);
  }

  public final void showUnlockDialog(String id, int type) {
    AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
    LayoutInflater inflater = getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
    EditText input = (EditText) dialogView.findViewById(R.id.password);
    //disable soft keyboard
    input.setShowSoftInputOnFocus(false);
    input.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showKeyboard(LiveActivity.this, view);
      }
    });

    Button enterPasswordBtn = (Button) dialogView.findViewById(R.id.enter_password);
    builder.setView(dialogView);
    final AlertDialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
    enterPasswordBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String password = input.getText().toString();
        String lockPass = viewModel13.repository.getUserPassword();
        // An empty entry never unlocks, even when the stored lock password is empty. The dialog
        // closes after both a right and a wrong entry.
        if (!password.isEmpty() && password.equals(lockPass)) {
          viewModel13.toggleLock(LockType.LOCK, false, id, type);
          binding13.btnPrevious.setText(getResources().getString(R.string.add_lock));
          if (type == ChannelType.CHANNEL.value) {
            currentChannel.isLocked = 0;
            showMarks();
          }
        } else {
          showToast(getResources().getString(R.string.wrong_password));
        }

        dialog.dismiss();
      }
    });
  }

  public final void showChannelList2() {
    binding13.trackList.setVisibility(View.VISIBLE);
    binding13.categoryList.setVisibility(View.VISIBLE);
    binding13.categoryList.requestFocus();
    binding13.categoryList.setSelection(channelIndex);
    binding13.categoryList.smoothScrollToPosition(channelIndex);
    hideChannelPreview();
  }

  public void showCreatePasswordDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
    LayoutInflater inflater = getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_new_password, null);
    TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
    title.setText(getResources().getString(R.string.create_pass));
    EditText input = (EditText) dialogView.findViewById(R.id.password);
    EditText confirmInput = (EditText) dialogView.findViewById(R.id.confirm_password);
    //disable soft keyboard
    input.setShowSoftInputOnFocus(false);
    confirmInput.setShowSoftInputOnFocus(false);
    input.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showKeyboard(LiveActivity.this, view);
      }
    });

    confirmInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showKeyboard(LiveActivity.this, view);
      }
    });

    Button enterPasswordBtn = (Button) dialogView.findViewById(R.id.save_password);
    builder.setView(dialogView);
    final AlertDialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    dialog.show();
    input.requestFocus();
    enterPasswordBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String password = input.getText().toString();
        String conPassword = confirmInput.getText().toString();
        // Both fields must be non-empty, at least 5 characters long and equal. On any failure the
        // dialog stays open and a toast explains why.
        if (!password.isEmpty() && !conPassword.isEmpty()) {
          if (password.length() < 5 || conPassword.length() < 5) {
            showToast(getString(R.string.pass_only_5_digits));
          } else if (!password.equals(conPassword)) {
            showToast(getString(R.string.pass_must_be_same));
          } else {
            showToast(getString(R.string.password_saved));
            viewModel13.repository.setUserPassword(password);
            dialog.dismiss();
          }
        } else {
          showToast(getString(R.string.pass_not_empty));
        }
      }
    });
  }

  public void showToast(String st) {
    Toast.makeText(LiveActivity.this, st, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showProgress() {
    hideLists();
    binding13.episodeList.setVisibility(View.VISIBLE);
    hideControls();
  }

  @Override
  public void hideProgress() {
    // isSyncing stops a second dialog from opening while one is shown; the dismiss callback clears
    // it.
    if (!isSyncing && TrackSelectionDialog.isSupported(trackSelector)) {
      isSyncing = true;
      TrackSelectionDialog.createTrackDialog(trackSelector, dismissedDialog -> isSyncing = false)
          .k0(getSupportFragmentManager(), null);
    }
    hideControls();
  }

  public void onCategoriesLoaded(List data) {
    CategoryAdapter adapter = categoryAdapter;
    adapter.items = data;
    adapter.notifyDataSetChanged();
    Category category;
    // Restores the saved category. A saved index past the last category falls back to the first
    // category, and its sub-categories are then loaded.
    if (categoryAdapter.getCount() == 0) {
      return;
    }
    if ((categoryIndex = viewModel13.repository.getCategoryPosition())
        < categoryAdapter.getCount()) {
      category = categoryAdapter.getEntryAt(categoryIndex);
    } else {
      categoryIndex = 0;
      category = categoryAdapter.getEntryAt(0);
    }
    loadSubCategories(category.id);
  }

  public void onSubCategoriesLoaded(List data) {
    SubCategoryAdapter adapter = subCategoryAdapter;
    adapter.items = data;
    adapter.notifyDataSetChanged();
    binding13.trackList.requestFocus();
    binding13.trackList.setSelection(0);
    binding13.channelList.setVisibility(View.GONE);
    binding13.trackList.setSelectionAfterHeaderView();
    if (isFirstSubCategoryLoad) {
      // The first sub-category load restores the saved sub-category; every later load opens the
      // first sub-category. A saved index past the last one falls back to index 0.
      if ((subCategoryIndex = viewModel13.repository.getSubCategoryPosition())
          < subCategoryAdapter.getCount()) {
        loadContentForType(
            subCategoryAdapter.getCategoryAt(subCategoryIndex).id);
      } else {
        subCategoryIndex = 0;
        if (subCategoryAdapter.getCategoryAt(0) != null) {
          loadContentForType(subCategoryAdapter.getCategoryAt(subCategoryIndex).id);
        }
      }
      isFirstSubCategoryLoad = false;
    } else {
      if (subCategoryAdapter.getCategoryAt(0) != null)
        loadContentForType(subCategoryAdapter.getCategoryAt(0).id);
    }
  }

  public void onSearchResultsLoaded(List data) {
    SubCategoryAdapter adapter = subCategoryAdapter;
    adapter.items = data;
    adapter.notifyDataSetChanged();
  }

  public void onChannelsLoaded(List data) {
    channelAdapter.setItems(data);
    binding13.categoryList.setSelection(0);
    binding13.categoryList.setSelectionAfterHeaderView();
    if (isFirstChannelLoad) {
      // Only the first channel list restores and auto-plays the saved channel. Later lists, from
      // category changes or search, only refresh the adapter. A saved index past the last
      // channel falls back to the first channel.
      if ((channelIndex = viewModel13.repository.getChannelPosition())
          < channelAdapter.getCount()) {
        selectChannel(channelIndex);
      } else {
        channelIndex = 0;
        selectChannel(0);
      }
      isFirstChannelLoad = false;
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {

    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (KEYCODE_BACK == event.getKeyCode()) {
        onBackPressed();
        return true;
      } else if (KEYCODE_ENTER == event.getKeyCode() || KEYCODE_DPAD_CENTER == event.getKeyCode()) {
        // show channel lists
        if (!isListVisible() && binding13.bottomBar.getVisibility() != View.VISIBLE) {
          showChannelList2();
          return true;
        }

      } else if (KEYCODE_DPAD_LEFT == event.getKeyCode()) {
        // DPAD_LEFT steps focus back one list: from sub-categories to categories, and from
        // channels to sub-categories. The event still reaches super.
        if (binding13.trackList.isFocused()) {
          binding13.channelList.setVisibility(View.VISIBLE);
          binding13.channelList.requestFocus();
        }

        if ((binding13.categoryList.isFocused())) {
          binding13.trackList.requestFocus();
        }
      } else if (KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
        // DPAD_RIGHT shows the bottom bar only outside dual view; in dual view it swaps the
        // players' values instead.
        if (!isListVisible() && !isPlayingFullscreen) {
          binding13.bottomBar.setVisibility(View.VISIBLE);
        }
        if (!isListVisible() && isPlayingFullscreen) {
          // Swaps the 0/1 W value between the main and second player, depending on the main
          // player's current C value. This applies only in dual view with no list shown.
          if (player.C == (float) 1) {
            player.W((float) 0);
            secondPlayer.W((float) 1);
          } else {
            player.W((float) 1);
            secondPlayer.W((float) 0);
          }
        }
      } else if (KEYCODE_DPAD_DOWN == event.getKeyCode() && !isListVisible()) {
        // DPAD_DOWN goes to the previous channel and wraps from the first to the last; with 50
        // channels, index 0 becomes 49.
        channelIndex = channelIndex == 0 ? channelAdapter.getCount() - 1 : channelIndex - 1;
        selectChannel(channelIndex);
        return true;
      } else if (KEYCODE_DPAD_UP == event.getKeyCode() && !isListVisible()) {
        // DPAD_UP goes to the next channel and wraps from the last back to index 0.
        channelIndex =
            channelIndex == channelAdapter.getCount() - 1 ? 0 : channelIndex + 1;
        selectChannel(channelIndex);
        return true;
      } else if (KEYCODE_0 == event.getKeyCode() && !isListVisible()) {

        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }
        channelNumberInput = String.format("%s0", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        // Typed number minus one is compared with the last index; with 50 channels, "51" shows the
        // no-channel text, and its commit timer clears the digits and the text.
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }

        return true;
      } else if (KEYCODE_1 == event.getKeyCode() && !isListVisible()) {
        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s1", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);

        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }

        return true;

      } else if (KEYCODE_2 == event.getKeyCode() && !isListVisible()) {
        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s2", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;

      } else if (KEYCODE_3 == event.getKeyCode() && !isListVisible()) {

        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s3", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_4 == event.getKeyCode() && !isListVisible()) {

        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s4", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_5 == event.getKeyCode() && !isListVisible()) {
        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s5", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_6 == event.getKeyCode() && !isListVisible()) {
        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s6", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_7 == event.getKeyCode() && !isListVisible()) {
        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s7", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_8 == event.getKeyCode() && !isListVisible()) {
        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s8", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_9 == event.getKeyCode() && !isListVisible()) {
        if (binding13.durationText.getVisibility() == View.GONE) {
          binding13.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s9", channelNumberInput);
        binding13.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding13.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      }
    }
    return super.dispatchKeyEvent(event);
  }

  public final void handleNumberInput() {

    // Every digit resets the count and stops the earlier digit's timer, so typing another digit
    // restarts the 4 s wait before the number is committed.
    handler.removeCallbacks(numberInputRunnable);
    keyPressCount = 0;
    // Self-rescheduling commit timer. Each pass that does not commit adds one to keyPressCount and
    // re-posts the runnable 1000 ms later. The digits are committed on the pass where the count
    // has passed 3, which is about 4 s after the last digit.
    numberInputRunnable = () -> {
      if (keyPressCount > 3 && !channelNumberInput.isEmpty()) {
        // Channel numbers are 1-based and adapter positions are 0-based, so typing "12" selects
        // index 11.
        int index = Integer.parseInt(channelNumberInput) - 1;
        // "0" alone is no channel either: it is cleared like a number past the last channel.
        if (index >= 0 && index < channelAdapter.getCount()) {
          binding13.durationText.setVisibility(View.GONE);
          channelIndex = index;
          selectChannel(channelIndex);
        } else {
          channelNumberInput = "";
          binding13.durationText.setVisibility(View.GONE);
        }
      } else {
        scheduleNumberCommit();
      }
    };
    // Run once right away so the first pass schedules itself; nothing is committed until the count
    // has passed 3.
    numberInputRunnable.run();
  }

  public final void scheduleNumberCommit() {

    keyPressCount += 1;
    long commitTime = SystemClock.uptimeMillis() + 1000;
    handler.postAtTime(numberInputRunnable, commitTime);
  }

  @Override
  public void onBackPressed() {
    // Back is handled in priority order. Dual view is left first, then search, the bottom bar, the
    // channel preview and the lists; only when none of these is showing are the players released
    // and the activity finished.
    if (isPlayingFullscreen) {
      isPlayingFullscreen = false;
      binding13.secondPlayerView.setVisibility(View.GONE);
      releaseSecondPlayer();
      // Back on the main player's W value, 1, after leaving dual view, since DPAD_RIGHT may have
      // left it at 0.
      player.W((float) 1);
      viewModel13.setMaxConnections("1");
    } else {
      if (binding13.searchView.getVisibility() == View.VISIBLE) {
        hideSearch();
      } else {
        if (binding13.bottomBar.getVisibility() == View.VISIBLE) {
          hideControls();
        } else if (binding13.controlsLayout.getVisibility() == View.VISIBLE) {
          hideChannelPreview();
        } else if (isListVisible()) {
          hideLists();
        } else {
          if (binding13.playerView != null) {
            releaseMainPlayer();
          }
          if (binding13.secondPlayerView != null) {
            releaseSecondPlayer();
          }
          finish();
        }
      }
    }
  }

  public final void updateProgressText() {
    f0 format = player.r;
    b.f.a.b.d1.d_2 counters = player.z;
    binding13.errorText.setText(
        (format == null || counters == null) ? "" : format.o + "/" + format.p);
  }

  public final void hideControls() {
    binding13.bottomBar.setVisibility(View.GONE);
  }

  public final void hideSearch() {
    binding13.searchView.setVisibility(View.GONE);
    searchEditText.setText("");
    binding13.searchView.clearFocus();
    binding13.categoryList.setVisibility(View.GONE);
  }

  public final void hideChannelPreview() {
    binding13.controlsLayout.setVisibility(View.GONE);
  }

  public final void hideLists() {
    binding13.trackList.setVisibility(View.GONE);
    binding13.categoryList.setVisibility(View.GONE);
    binding13.channelList.setVisibility(View.GONE);
    binding13.episodeList.setVisibility(View.GONE);
  }

  /**
   * The channel list and the programme list count as open lists. The sub-category and category
   * lists alone do not block channel zapping or number keys.
   */
  public final boolean isListVisible() {
    return binding13.categoryList.getVisibility() == View.VISIBLE
        || binding13.episodeList.getVisibility() == View.VISIBLE;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (e0.a_4 > 23) {

      if (binding13.playerView != null) {
        binding13.playerView.m();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebuilds playback for currentChannel when the player was released. When e0.a_4 is above 23,
    // release happens in onStop; otherwise it happens in onPause. In dual view the main player is
    // rebuilt first, then playChannel rebuilds the second one.
    if ((e0.a_4 <= 23 || player == null)) {
      if (currentChannel != null) {
        if (isPlayingFullscreen) {
          isPlayingFullscreen = false;
          playChannel(currentChannel);
          isPlayingFullscreen = true;
        }
        playChannel(currentChannel);
        if (binding13.playerView != null) {
          binding13.playerView.m();
        }
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // When e0.a_4 is 23 or below, both players are released here; onResume then recreates the main
    // one.
    if (e0.a_4 <= 23) {
      if (binding13.playerView != null) {
        binding13.playerView.l();
      }
      if (binding13.secondPlayerView != null) {
        binding13.secondPlayerView.l();
      }
      releaseMainPlayer();
      releaseSecondPlayer();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // When e0.a_4 is above 23, both players are released here instead of in onPause.
    if (e0.a_4 > 23) {
      if (binding13.playerView != null) {
        binding13.playerView.l();
      }
      if (binding13.secondPlayerView != null) {
        binding13.secondPlayerView.l();
      }
      releaseMainPlayer();
      releaseSecondPlayer();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (gestureDetector.onTouchEvent(event)) {
      return true;
    }
    return super.onTouchEvent(event);
  }

  public class PlayerEventListener implements q0.a {

    public PlayerEventListener() {
    }

    @Override
    public void B(
        b.f.a.b.l1.n0 trackGroups,
        b.f.a.b.n1.h_2 trackSelections) {
      p0.k(this, trackGroups, trackSelections);
    }

    @Override
    public void E(boolean b) {
      p0.i(this, b);
    }

    @Override
    public void g(int playbackState) {
      p0.g(this, playbackState);
    }

    @Override
    public void L(boolean loading) {
      p0.a(this, loading);
    }

    @Override
    public void i(int playbackState) {
      if (LiveActivity.this.player.o() != null) {
        LiveActivity.this.player.O();
      }
      if (LiveActivity.this.secondPlayer != null &&
          LiveActivity.this.secondPlayer.o() != null) {
        LiveActivity.this.secondPlayer.O();
      }
      updateProgressText();
    }

    @Override
    public void d() {
      p0.h(this);
    }

    @Override
    public void f(boolean b, int i) {

      verifyActivity(LiveActivity.this);

      updateProgressText();
    }

    @Override
    public void e(int playerState) {
      p0.d(this, playerState);
    }

    @Override
    public void h(boolean b) {
      p0.b(this, b);
    }

    @Override
    public void o(a0 error) {
      LiveActivity.this.player.O();
    }

    @Override
    public void s(x0 timeline, int reason) {
      p0.j(this, timeline, reason);
    }

    @Override
    public void G(b.f.a.b.n0 playbackParameters) {
      p0.c(this, playbackParameters);
    }
  }

  public class PlayerErrorMessageProvider implements k_2 {

    @Override
    public Pair a(Throwable throwable) {
      a0 e = (a0) throwable;
      String errorString = getString(R.string.error_generic);
      // Only type 1 errors carrying a decoder initialization cause get a specific message; every
      // other error shows the generic text.
      if (e.b == 1) {
        t.x(e.b == 1);
        Throwable rendererException = e.f;
        t.u(rendererException);
        Exception cause = (Exception) rendererException;
        if (cause instanceof b.f.a.b.h1.f_2.a) {
          b.f.a.b.h1.f_2.a decoderInitializationException =
              (b.f.a.b.h1.f_2.a) cause;
          b.f.a.b.h1.e_2 mediaCodecInfo = decoderInitializationException.d;
          errorString = mediaCodecInfo == null
              ? decoderInitializationException.getCause() instanceof b.f.a.b.h1.h_2.c_2
                  ? getString(R.string.error_querying_decoders)
                  : decoderInitializationException.c
                      ? getString(
                      R.string.error_no_secure_decoder,
                      decoderInitializationException.b)
                      : getString(R.string.error_no_decoder,
                          decoderInitializationException.b)
              : getString(R.string.error_instantiating_decoder,
                  mediaCodecInfo.a);
        }
      }
      return Pair.create(0, errorString);
    }
  }

  public final class ChannelGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final int SWIPE_THRESHOLD = 100;
    private final int SWIPE_VELOCITY_THRESHOLD = 100;

    public ChannelGestureListener() {
    }

    @Override
    public boolean onDown(MotionEvent e) {
      return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      // A single tap toggles the channel lists.
      if (!isListShowing(LiveActivity.this)) {
        showChannelList2();
      } else {
        hideLists();
      }
      return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      boolean result = false;
      try {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        // Horizontal movement wins over vertical when it is larger. Either direction needs more
        // than 100 px of travel and more than 100 px/s of velocity.
        if (Math.abs(diffX) > Math.abs(diffY)) {
          if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffX > 0) {
              // A right swipe with lists open reveals the category list; without lists it shows
              // the controls.
              if (!isListShowing(LiveActivity.this)) {
                showPlayerControls(LiveActivity.this);
              } else {
                binding13.channelList.setVisibility(View.VISIBLE);
              }
            } else {
              showPlayerControls(LiveActivity.this);
            }
            result = true;
          }
        } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
          showPlayerControls(LiveActivity.this);

          result = true;
        }

      } catch (Exception exception) {
        exception.getMessage();
        exception.printStackTrace();
      }
      return result;
    }
  }
}
