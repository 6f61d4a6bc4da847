/*
 * Runs a live TV screen that lists categories, sub-categories and channels from the view model's
 * repository, plays the chosen channel in one or two ExoPlayer instances, and shows the channel's
 * short programme guide. Repository streams run on the io scheduler and deliver on the UI thread
 * into the view model, whose LiveData feeds onCategoriesLoaded, onSubCategoriesLoaded and
 * onChannelsLoaded; these restore saved positions and end in selectChannel and playChannel. Remote
 * keys, touch gestures and password dialogs all work on shared fields such as channelIndex,
 * currentChannel, isDualView and the two player references. Players are released in onPause or
 * onStop, depending on Util.SDK_INT, and onResume rebuilds them from currentChannel.
 */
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
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.request.RequestOptions;

import app.data.ContentRepository;
import app.vod.model.PlaybackSource;
import app.vod.model.SourceGroup;
import app.iptv.response.epg.EpgEntry;
import app.iptv.response.epg.EpgListingsResponse;
import app.database.model.ItemSettings;
import app.database.model.Category;
import app.database.model.Channel;
import app.databinding2.LiveChannelsBindingBase;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.live.CategoryItemClickListener;
import app.live.CategoryLongClickListener;
import app.live.SubCategoryItemClickListener;
import app.live.CategoryPasswordListener;
import app.live.KeyboardClickListener;
import app.live.LiveItemClickListener;
import app.live.ChannelPasswordListener;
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

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;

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

public class LiveActivity extends DataBindingActivity<LiveChannelsBindingBase, LiveViewModel>
    implements LiveViewCallbacks {

  /**
   * The cookie store is static, so every instance of this screen shares it, and onCreate installs
   * it as the process-wide default CookieHandler.
   */
  public static final CookieManager cookieManager = new CookieManager();
  /**
   * Track settings that outlive a player: releaseMainPlayer copies the current selector's
   * parameters here, and the next main-player build applies them again, so a choice made in the
   * track dialog survives a channel change.
   */
  public DefaultTrackSelector.Parameters trackSelectionParams;
  /**
   * Holds the main player's selector only. The second player gets a local selector of its own, so
   * showTrackSelection always acts on the main player. This field is null after releaseMainPlayer.
   */
  public DefaultTrackSelector trackSelector;
  /**
   * Set only when the main player is built. buildMediaSource reads it for both players, so the
   * second player's source uses the factory from the latest main-player build.
   */
  public DataSource.Factory mediaSourceFactory;
  /**
   * The sources now prepared in player and secondPlayer. Each is cleared together with its player
   * on release.
   */
  public MediaSource mediaSource, secondaryMediaSource;
  /**
   * Each player is null until it is built and again after release. secondPlayer is built only when
   * a channel is picked while isDualView is true.
   */
  public SimpleExoPlayer player, secondPlayer;
  /**
   * channelAdapter fills binding.categoryList, subCategoryAdapter fills binding.trackList and
   * categoryAdapter fills binding.channelList, as wired in onCreate; the view names do not match
   * their contents.
   */
  public LiveAdapter channelAdapter;
  public SubCategoryAdapter subCategoryAdapter;
  public CategoryAdapter categoryAdapter;
  /**
   * Holds the digits typed on the remote so far. selectChannel empties it when a channel starts,
   * and the commit timer empties it when the number matches no channel.
   */
  public String channelNumberInput = "";

  /**
   * The LEVEL_KEY extra from the start intent, passed to every category and sub-category query.
   */
  public String levelKey;
  /**
   * Created on the thread that builds the activity and used to post the delayed EPG load, the
   * preview hide and the digit-commit passes.
   */
  public Handler handler = new Handler();
  /**
   * The channel in the main player. Only the main-player path of playChannel sets it, so channels
   * picked in dual view leave it unchanged. The favourite, lock, catch-up and resume code all act
   * on it.
   */
  public Channel currentChannel;
  /**
   * numberInputRunnable is shared. Depending on which ran last, it holds either
   * showChannelPreview's hide task or handleNumberInput's commit timer, and each removeCallbacks
   * on it cancels whatever it holds at that moment.
   */
  public Runnable delayedEpgRunnable, numberInputRunnable;
  public ViewModelFactory viewModelFactory;
  /**
   * Counts the one-second passes the digit-commit timer has made since the last digit. The commit
   * happens on the pass where it is above 3.
   */
  public int numberWaitTicks;
  /**
   * These list positions are written to the repository each time the main player starts, and read
   * back only on the first load of each list.
   */
  public int channelIndex = 0;
  public int subCategoryIndex = 0;
  public int categoryIndex = 0;
  public GestureDetector gestureDetector;
  public EditText searchEditText;
  /**
   * The two isFirst flags make saved positions apply to the first list of each kind only.
   * isDualView sends playChannel to secondPlayer and changes how DPAD_RIGHT, swipes and back
   * behave.
   */
  public boolean isTrackDialogShown, isFirstChannelLoad = true, isFirstSubCategoryLoad = true,
      isDualView = false;

  static {
    // With ACCEPT_ORIGINAL_SERVER, a cookie is kept only when its domain matches the host that
    // sent it.
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);

  }

  /**
   * Shows the password prompt for a locked category at the given adapter position. The check
   * itself belongs to the listener on the enter button. The soft keyboard stays hidden until the
   * field is clicked.
   */
  public static void showPasswordDialog(LiveActivity activity, Category category,
      int position) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    LayoutInflater inflater = activity.getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
    EditText input = dialogView.findViewById(R.id.password);
    //disables keyboard
    input.setShowSoftInputOnFocus(false);
    input.setOnClickListener(new KeyboardClickListener(activity));

    Button enterPasswordBtn = dialogView.findViewById(R.id.enter_password);
    builder.setView(dialogView);
    final AlertDialog dialog = builder.create();
    // A transparent window background leaves only the inflated layout's own background on screen.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    dialog.show();
    // The listener is attached after show() and is given the dialog, so it can close it.
    enterPasswordBtn.setOnClickListener(
        new CategoryPasswordListener(activity, input, position, category, dialog));
  }

  /**
   * Requests the soft keyboard for view. Nothing happens when the input-method service is
   * unavailable.
   */
  public static void showKeyboard(LiveActivity activity, View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.showSoftInput(view, 0);
    }
  }

  /**
   * The bottom bar opens only outside dual view, so a swipe does nothing to it while two players
   * are on screen.
   */
  public static void showPlayerControls(LiveActivity activity) {
    if (!activity.isDualView)
      activity.binding.bottomBar.setVisibility(View.VISIBLE);
  }

  /**
   * A static wrapper around isListVisible, called by the gesture listener.
   */
  public static boolean isListShowing(LiveActivity activity) {
    return activity.isListVisible();
  }

  public static Intent getStartIntent(Context context) {
    return new Intent(context, LiveActivity.class);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    viewModel.setView(this);

    // The first onCreate installs the shared manager as the default; later calls find it already
    // set and skip this.
    if (CookieHandler.getDefault() != cookieManager) {
      CookieHandler.setDefault(cookieManager);
    }

    Intent intent = getIntent();
    levelKey = intent.getStringExtra("LEVEL_KEY");

    // 100 is the default, so any other LIVE_OBJECT value counts as a channel position. For
    // example, 12 saves channel 12 with category and sub-category 0, and the first loads of each
    // list then restore those. A real extra of exactly 100 is ignored.
    if (intent.getIntExtra("LIVE_OBJECT", 100) != 100) {

      int channelPosition = intent.getIntExtra("LIVE_OBJECT", 100);
      viewModel.repository.setChannelPosition(channelPosition);
      viewModel.repository.setCategoryPosition(0);
      viewModel.repository.setSubCategoryPosition(0);

    }
    // Default track parameters for the first main player; later ones come from releaseMainPlayer.
    trackSelectionParams = new DefaultTrackSelector.ParametersBuilder(this).build();
    channelAdapter = new LiveAdapter(this);
    subCategoryAdapter = new SubCategoryAdapter(this);
    categoryAdapter = new CategoryAdapter(this);
    //displays channels
    binding.categoryList.setAdapter(channelAdapter);
    //displays categories
    binding.trackList.setAdapter(subCategoryAdapter);
    // binding.channelList shows the top-level categories, which onCategoriesLoaded fills.
    binding.channelList.setAdapter(categoryAdapter);
    //Slide for display list
    gestureDetector = new GestureDetector(this, new ChannelGestureListener());
    //adjust searchView edittext
    searchEditText = binding.searchView.findViewById(R.id.search_src_text);
    searchEditText.setTextColor(getResources().getColor(R.color.white));
    searchEditText.setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
    searchEditText.setOnClickListener(new SoftInputClickListener(this));
    ImageView closeButton = binding.searchView.findViewById(R.id.search_close_btn);
    closeButton.setImageResource(R.drawable.ic_baseline_close_white);
    ImageView searchButton = binding.searchView.findViewById(R.id.search_button);
    searchButton.setImageResource(R.drawable.ic_baseline_search_24);
    // Expanding the search view makes its text box show, and clearFocus right after keeps it from
    // taking focus when the screen opens.
    binding.searchView.setIconified(false);
    binding.searchView.clearFocus();
    binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));

    // Each click listener gets this activity, so clicks come back into selectChannel,
    // loadSubCategories or loadContentForType through the listener classes.
    binding.categoryList.setOnItemClickListener(new LiveItemClickListener(this));
    binding.trackList.setOnItemClickListener(new SubCategoryItemClickListener(this));
    binding.trackList.setOnItemLongClickListener(new CategoryLongClickListener(this));
    binding.channelList.setOnItemClickListener(new CategoryItemClickListener(this));
    // get channels categories
    viewModel.disposables.add(viewModel.repository
        .observeMainCategories(ContentType.TYPE_LIVE.value, levelKey)
        .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
        .subscribe(categories -> viewModel.onMainCategoriesLoaded(categories), NoOpErrorConsumer.INSTANCE));
    // categoriesLiveData has two observers. onSearchResultsLoaded only swaps the sub-category
    // items, while onSubCategoriesLoaded also moves focus and loads channels, so every emission
    // does both.
    viewModel.categoriesLiveData.observe(this, this::onSearchResultsLoaded);
    viewModel.categoriesLiveData.observe(this, this::onSubCategoriesLoaded);
    viewModel.channelsLiveData.observe(this, this::onChannelsLoaded);
    viewModel.epgLiveData.observe(this, this::showEpg);
  }

  @Override
  public LiveViewModel createViewModel() {
    // Gets the activity-scoped LiveViewModel through viewModelFactory, stores it in the viewModel
    // field and returns the same instance.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
    return viewModel;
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
   * Loads the EPG for the channel. Playback itself is started by playChannel.
   */
  public void loadChannelEpg(Channel channel) {
    loadEpg(channel.id.toString());
  }

  /**
   * Picks the channel source by sub-category id. "3" reads the favourites into onChannelsLoaded,
   * "2" reads the most-watched list into onChannelsRefreshed, and any other id asks the view model
   * to fetch that category's channels. Each repository subscription is kept in
   * viewModel.disposables.
   */
  public final void loadContentForType(String categoryId) {
    if (categoryId.equals("3")) {
      // get favs
      viewModel.disposables.add(viewModel.repository.getFavoriteChannels()
          .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
          .subscribe(channels -> viewModel.onChannelsLoaded(channels), NoOpErrorConsumer.INSTANCE));

    } else if (categoryId.equals("2")) {
      // get most watched or recents
      viewModel.disposables.add(viewModel.repository.getMostWatchedChannels()
          .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
          .subscribe(channels -> viewModel.onChannelsRefreshed(channels), NoOpErrorConsumer.INSTANCE));
    } else {
      // get channels for category from api
      viewModel.loadChannels(categoryId);
    }
  }

  /**
   * Fetches the live sub-categories of categoryId for levelKey off the UI thread and passes them
   * to the view model's onCategoryListLoaded. Errors are dropped.
   */
  public final void loadSubCategories(String categoryId) {
    viewModel.disposables.add(viewModel.repository
        .observeSubCategories(ContentType.TYPE_LIVE.value, categoryId, levelKey)
        .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
        .subscribe(categories -> viewModel.onCategoryListLoaded(categories), NoOpErrorConsumer.INSTANCE));
  }

  /**
   * The repository's getPlayerLive value picks the route. 0 plays in the app, in the main player
   * or in the second player when isDualView is set. 1 and 2 each check whether a package is
   * installed, then call a helper with the stream URI, or with the package name when it is absent.
   * Any other value does nothing.
   */
  public final void playChannel(Channel channel) {
    boolean isAppInstalled;
    switch (viewModel.repository.getPlayerLive()) {
      case 0:
        if (!isDualView) {
          // releases any player instance already running
          releaseMainPlayer();

          if (player == null) {
            currentChannel = channel;
            // channel - channel type
            ChannelType channelType = ChannelType.CHANNEL;
            // The bottom-bar buttons are updated for the new channel. btnSettings shows only when
            // tvArchive is "1", btnNext names the action toggleChannelFavorite will take, and
            // btnPrevious names the action toggleChannelLock will take.
            if (channel.tvArchive.equals("1")) {
              binding.btnSettings.setVisibility(View.VISIBLE);
            } else {
              binding.btnSettings.setVisibility(View.GONE);
            }
            // checks if channel already added
            if (viewModel.repository.isItemFavorite(currentChannel.id.toString(), channelType.value)) {
              binding.btnNext.setText(getResources().getString(R.string.remove_fav));
            } else {
              binding.btnNext.setText(getResources().getString(R.string.add_fav));
            }

            if (isChannelLocked(currentChannel.id.toString(), channelType.value)) {
              binding.btnPrevious.setText(getResources().getString(R.string.remove_lock));
            } else {
              binding.btnPrevious.setText(getResources().getString(R.string.add_lock));
            }

            // Stream URLs carry {user} and {pass} placeholders, replaced as plain text.
            String streamUrl =
                channel.streamUrl.replace("{user}", viewModel.repository.getUsername())
                    .replace("{pass}", viewModel.repository.getPassword());
            Uri uri = Uri.parse(streamUrl);

            // The user agent comes from the repository. This factory is also what the second
            // player's source is built with later.
            mediaSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, viewModel.repository.getUserAgent()));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            DefaultRenderersFactory renderersFactory = ((App) getApplication()).createRendererFactory(true);

            // Applying trackSelectionParams carries the track choices from the previous main
            // player over to this one.
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            trackSelector.setParameters(trackSelectionParams);
            DefaultLoadControl loadControl = new DefaultLoadControl();

            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);

            Looper looper = Util.getLooper();
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
            // Util.getLooper gives the calling thread's looper, or the main looper when that
            // thread has none, and the player delivers its callbacks there.
            player = new SimpleExoPlayer(this, renderersFactory, trackSelector, loadControl, bandwidthMeter,
                analyticsCollector, Clock.DEFAULT, looper);
            PlayerEventListener playerCallback = new PlayerEventListener();
            // verifyApplicationThread checks the calling thread before the listener goes straight
            // into the wrapped player's listener list. addIfAbsent skips a holder that is already
            // in the list.
            player.verifyApplicationThread();
            player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(playerCallback));

            // playWhenReady is set before prepare, so playback starts as soon as the source has
            // buffered.
            player.setPlayWhenReady(true);

            binding.playerView.setPlayer(player);
            binding.playerView.setUseController(false);
            binding.playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
            binding.playerView.setKeepScreenOn(true);
            binding.playerView.setResizeMode(
                AspectRatioFrameLayout.RESIZE_MODE_FILL);

            // REPEAT_MODE_ONE replays the same item whenever it reaches its end.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            mediaSource = buildMediaSource(uri);
            // Preparing with reset position and reset state means nothing from the previous source
            // carries over.
            player.prepare(mediaSource, true, true);

            // The indexes saved here are the list positions at the moment of selection, which the
            // next first load restores.
            viewModel.repository.setChannelPosition(channelIndex);
            viewModel.repository.setCategoryPosition(categoryIndex);
            viewModel.repository.setSubCategoryPosition(subCategoryIndex);
              // record in most watched
              viewModel.repository.insertItemSettings(
                      new ItemSettings(channel.id.toString(), false, false, ChannelType.MOST_WATCHED.value));
          }
        } else {
          // In dual view (isDualView) a selected channel goes to secondPlayer, and the
          // main player keeps playing.
          releaseSecondPlayer();
          // releaseSecondPlayer has just cleared secondPlayer, so a new second player is always
          // built here. The main player and currentChannel are left as they are.
          if (secondPlayer == null) {

            String streamUrl =
                channel.streamUrl.replace("{user}", viewModel.repository.getUsername())
                    .replace("{pass}", viewModel.repository.getPassword());
            Uri uri = Uri.parse(streamUrl);

            // The second player's selector below uses default parameters and is not kept in a
            // field, so the track dialog and trackSelectionParams never reach it.
            DefaultRenderersFactory renderersFactory = ((App) getApplication()).createRendererFactory(true);

            // create a new one
            DefaultTrackSelector secondTrackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
            DefaultLoadControl loadControl = new DefaultLoadControl();
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);

            Looper looper = Util.getLooper();
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
            secondPlayer = new SimpleExoPlayer(this, renderersFactory, secondTrackSelector, loadControl,
                bandwidthMeter, analyticsCollector, Clock.DEFAULT, looper);
            PlayerEventListener playerCallback = new PlayerEventListener();
            secondPlayer.verifyApplicationThread();
            secondPlayer.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(playerCallback));

            secondPlayer.setPlayWhenReady(true);

            // The second player renders into secondPlayerView, which enterDualView made visible.
            binding.secondPlayerView.setPlayer(secondPlayer);
            binding.secondPlayerView.setUseController(false);
            binding.secondPlayerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
            binding.secondPlayerView.setKeepScreenOn(true);
            binding.secondPlayerView.setResizeMode(
                AspectRatioFrameLayout.RESIZE_MODE_FILL);
            secondPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            secondaryMediaSource = buildMediaSource(uri);
            secondPlayer.prepare(secondaryMediaSource, true, true);
            // The second player starts with setVolume(0); DPAD_RIGHT later swaps the 0/1 values between
            // the two players, so exactly one holds 1.
            secondPlayer.setVolume(0f);
          }
        }
        break;
      case 1:
        // if mx player if found on device
        final String mxPlayer = "com.mxtech.videoplayer.ad";
        // getPackageInfo throws NameNotFoundException when the package in mxPlayer is not
        // installed, and that exception is the only sign used.
        try {
          getPackageManager().getPackageInfo(mxPlayer, PackageManager.GET_ACTIVITIES);
          isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
          isAppInstalled = false;
        }
        if (isAppInstalled) {
          String streamUrl =
              channel.streamUrl.replace("{user}", viewModel.repository.getUsername())
                  .replace("{pass}", viewModel.repository.getPassword());
          Uri uri = Uri.parse(streamUrl);
          t.U0(this, uri);
        } else {
          t.N0(this, mxPlayer);
        }
        break;
      case 2:
        // checks if vlc installed
        final String vlcPlayer = "org.videolan.vlc";
        // The same installed check as case 1, for the package in vlcPlayer. This is the last case,
        // so execution simply leaves the switch.
        try {
          getPackageManager().getPackageInfo(vlcPlayer, PackageManager.GET_ACTIVITIES);
          isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
          isAppInstalled = false;
        }
        if (isAppInstalled) {
          String streamUrl =
              channel.streamUrl.replace("{user}", viewModel.repository.getUsername())
                  .replace("{pass}", viewModel.repository.getPassword());
          Uri uri = Uri.parse(streamUrl);
          t.W0(this, uri);
        } else {
          t.N0(this, vlcPlayer);
        }
    }
  }

  /**
   * A completed download for the same URI wins. Otherwise the content type inferred from the URI
   * picks the DASH, SmoothStreaming, HLS or progressive builder. mediaSourceFactory must already
   * be set, and initServices runs on every call before downloadTracker is read.
   */
  public final MediaSource buildMediaSource(Uri uri) {

    App application = (App) getApplication();
    application.initServices();
    DownloadRequest downloadRequest =
        application.downloadTracker.getDownloadRequest(uri);
    if (downloadRequest != null) {

      return DownloadHelper.createMediaSource(downloadRequest, mediaSourceFactory);

    }

    // Util.inferContentType goes by the path's extension: ".mpd" gives DASH, ".m3u8" gives HLS and
    // ".ism" gives SmoothStreaming. For example, a path ending in ".ts" falls to TYPE_OTHER and is
    // played as a progressive stream.
    int type = Util.inferContentType(uri);
    // Other (TYPE_OTHER) content is built as a plain progressive source. Any other type throws.
    switch (type) {
      case C.TYPE_DASH:
        return new DashMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);
      case C.TYPE_SS:
        return new SsMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);
      case C.TYPE_HLS:
        return new HlsMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);
      case C.TYPE_OTHER:
        // Builds a progressive source with the default extractors, no DRM session, the default
        // load-error policy and the default loading-check interval. The custom cache key and tag
        // are null.
        return new ProgressiveMediaSource(uri, mediaSourceFactory, new DefaultExtractorsFactory(), DrmSessionManager.DUMMY,
            new DefaultLoadErrorHandlingPolicy(), null, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
      default:

        throw new IllegalStateException("Unsupported type: " + type);
    }
  }

  /**
   * Saves the selector's parameters before release so the next main player reuses them, then nulls
   * every reference so playChannel and onResume see that nothing is built. It can be called at any
   * time; nothing happens when player is already null.
   */
  public final void releaseMainPlayer() {

    if (player != null) {

      if (trackSelector != null) {

        trackSelectionParams = trackSelector.getParameters();
      }
      player.release();

      player = null;
      mediaSource = null;
      trackSelector = null;
    }
  }

  /**
   * Releases the dual-view player and its source. No track parameters are saved, because its
   * selector was local.
   */
  public final void releaseSecondPlayer() {

    if (secondPlayer != null) {

      secondPlayer.release();

      secondPlayer = null;
      secondaryMediaSource = null;
    }
  }

  /**
   * Takes the channel at index from channelAdapter, and does nothing if that gives null. An
   * unlocked channel is played, previewed and takes the lists down with it. A locked one opens a
   * password dialog, and its ChannelPasswordListener receives the same index.
   */
  public final void selectChannel(int index) {
    Channel channel = channelAdapter.getChannelAt(index);
    if (channel != null) {
      if (!isChannelLocked(channel.id.toString(), ChannelType.CHANNEL.value)) {
        playChannel(channel);
        showChannelPreview(index);
        hideLists();
        channelNumberInput = "";
        if (binding.searchView.getVisibility() == View.VISIBLE) {
          // Without its listener the cleared query does not also reload the sub-category, which
          // could arrive after the channel's category and replace it.
          binding.searchView.setOnQueryTextListener(null);
          hideSearch();
          binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
          // channel.catId goes through the same "3"/"2"/other rules as any sub-category id, so the
          // list goes back to the played channel's category instead of the search results.
          loadContentForType(channel.catId);
        }
      } else {
        // locked channel: ask for the password
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText input = dialogView.findViewById(R.id.password);
        //disables keyboard
        input.setShowSoftInputOnFocus(false);
        input.setOnClickListener(new KeyboardClickListener(LiveActivity.this));

        Button enterPasswordBtn = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow()
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterPasswordBtn.setOnClickListener(
            new ChannelPasswordListener(LiveActivity.this, input, index, dialog));
      }
    }
  }

  /**
   * With no lock password stored, this opens the create-password dialog and changes nothing else.
   * Otherwise, a locked current channel needs the unlock dialog, while an unlocked one is locked
   * at once and its row and button are updated.
   */
  @Override
  public void toggleChannelLock() {
    if (viewModel.repository.getUserPassword().isEmpty()) {
      showCreatePasswordDialog();
    } else if (currentChannel != null) {
      String id = currentChannel.id.toString();

      int type = ChannelType.CHANNEL.value;

      if (viewModel.repository.isItemLocked(id, type)) {
        showUnlockDialog(id, type);
      } else {
        viewModel.setItemFlag(LockType.LOCK, true, id, type);
        currentChannel.isLocked = 1;
        binding.btnPrevious.setText(getResources().getString(R.string.remove_lock));
      }
      // This refresh runs before the unlock dialog is answered. A correct password makes the
      // dialog call showMarks again.
      showMarks();
    }

    hideControls();
  }

  /**
   * Opens PlayerActivity with a single archive source for currentChannel that covers the last 20
   * hours. currentChannel must be set.
   */
  @Override
  public void playCatchUp() {
    ArrayList<PlaybackSource> playbackSources = new ArrayList<>();
    String id = currentChannel.id.toString();

    // archive window: the last 20 hours
    long hours = 20;
    // 20 hours becomes the string "1200", the archive length in minutes.
    String duration = String.valueOf(TimeUnit.HOURS.toMinutes(hours));
    // getTime() is an instant that does not depend on the time zone, so startTime is now minus
    // 72,000,000 ms. The time zone only affects the formatting below.
    long startTime = Calendar.getInstance(
        TimeZone.getTimeZone(viewModel.repository.getTimeZone())).getTime().getTime()
        - TimeUnit.HOURS.toMillis(hours);
    // The archive URL expects the start time as date, a colon, then hour-minute joined by a dash,
    // written in the service's time zone.
    Calendar archiveStart = Calendar.getInstance(
        TimeZone.getTimeZone(viewModel.repository.getTimeZone()));
    archiveStart.setTimeInMillis(startTime);
    // For example, a start at 14:05 in the service's zone gives the date, then ":", then "14-05".
    String start = DateFormat.format("yyyy-MM-dd:kk-mm", archiveStart).toString();

    PlaybackSource playbackSource = new PlaybackSource(
        Uri.parse(viewModel.repository.buildUrl(id, start, duration, "m3u8")),
        currentChannel.streamDisplayName,
        "0");

    playbackSources.add(playbackSource);
    // The single source is wrapped in a group with id 0 and sent to PlayerActivity under the
    // VOD_ITEM_LIST extra.
    SourceGroup sourceGroup = new SourceGroup(0, playbackSources);
    Intent intent = PlayerActivity.getStartIntent(this);
    intent.putExtra("VOD_ITEM_LIST", sourceGroup);
    startActivity(intent);
    hideControls();
  }

  /** The rows of the channel on screen show its favourite and lock marks as they are stored. */
  public final void showMarks() {
    // Rows are matched to currentChannel by id with equals, so every row with that id gets the
    // flags. currentChannel must be non-null. Then the whole list is redrawn.
    for (int i = 0; i < channelAdapter.getCount(); i++) {
      Channel row = channelAdapter.getChannelAt(i);
      if (row.id.equals(currentChannel.id)) {
        row.isFavorite = currentChannel.isFavorite;
        row.isLocked = currentChannel.isLocked;
      }
    }
    channelAdapter.notifyDataSetChanged();
  }

  /**
   * Reads the lock state from the repository each time, not from the cached Channel.isLocked.
   */
  public final boolean isChannelLocked(String id, int type) {
    return viewModel.repository.isItemLocked(id, type);
  }

  /**
   * Only this method connects mainCategoriesLiveData to onCategoriesLoaded, so main categories
   * reach the adapter only once it has run.
   */
  @Override
  public void observeMainCategories() {
    // get main categories
    viewModel.mainCategoriesLiveData.observe(this, this::onCategoriesLoaded);
  }

  /**
   * Shows the search box with focus and the channel list (binding.categoryList) under it, hiding
   * the sub-category list. Typed queries go to the SearchQueryListener set in onCreate.
   */
  @Override
  public void showSearch() {

    binding.searchView.setVisibility(View.VISIBLE);
    binding.searchView.requestFocus();

    binding.trackList.setVisibility(View.GONE);
    binding.categoryList.setVisibility(View.VISIBLE);
    hideControls();
  }

  /**
   * Turns the favourite flag for currentChannel on or off in the repository, copies the change to
   * the Channel object and the btnNext label, and then redraws the matching rows.
   */
  @Override
  public void toggleChannelFavorite() {
    // Nothing is playing yet (no channel in the list): there is no channel to mark.
    if (currentChannel == null) {
      hideControls();
      return;
    }
    String id = currentChannel.id.toString();
    int type = ChannelType.CHANNEL.value;
    if (viewModel.repository.isItemFavorite(id, type)) {
      viewModel.setItemFlag(LockType.FAVORITE, false, id, type);
      currentChannel.isFavorite = 0;
      // removed from favorites
      binding.btnNext.setText(getResources().getString(R.string.add_fav));
    } else {
      // added to favorites
      viewModel.setItemFlag(LockType.FAVORITE, true, id, type);
      currentChannel.isFavorite = 1;
      binding.btnNext.setText(getResources().getString(R.string.remove_fav));
    }
    showMarks();
    hideControls();
  }

  /**
   * After this, the next channel chosen from the list that opens here goes to secondPlayer while
   * the main player keeps playing. The connection limit is raised to "2", and onBackPressed sets
   * it back to "1".
   */
  @Override
  public void enterDualView() {
    binding.secondPlayerView.setVisibility(View.VISIBLE);
    showChannelList();
    isDualView = true;
    viewModel.setMaxConnections("2");
    hideControls();
  }

  /**
   * Moves the main view to the next AspectRatioFrameLayout mode by adding one. For example, FILL
   * (3) becomes ZOOM (4), and ZOOM wraps round to FIT (0). The second view is not affected.
   */
  @Override
  public void cycleResizeMode() {
    int resizeMode = binding.playerView.getResizeMode();
    if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
      binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    } else {
      binding.playerView.setResizeMode(resizeMode + 1);
    }
    hideControls();
  }

  /**
   * The time text and btnPause are cleared before the request, so the previous channel's guide
   * does not stay on screen; showEpg brings them back only when listings arrive. The channel id is
   * turned into request headers by fetchHeaders, and errors go to the view model's onLoadError.
   */
  public final void loadEpg(String id) {
    binding.btnPause.setVisibility(View.GONE);
    binding.timeText.setText("");
    ContentRepository dataManager = viewModel.repository;
    viewModel.disposables.add(dataManager
        .getShortEpg(dataManager.fetchHeaders(id), viewModel.repository.getEpgApi())
        .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
        .subscribe(epg -> viewModel.onEpgLoaded(epg), error -> viewModel.onLoadError(error)));
  }

  /**
   * The first listing is taken as the current programme. Its start and end become HH:mm and its
   * title is Base64-decoded, which gives text such as "21:00 : 22:00 - " followed by the title. A
   * null or empty list leaves the text cleared and btnPause hidden.
   */
  public void showEpg(EpgListingsResponse response) {

    List<EpgEntry> result = response.epgListings;

    if (result != null && result.size() > 0) {
      String fromCurrentTime =
          formatEpgTime(response.epgListings.get(0).start, "HH:mm");
      String toCurrentTime = formatEpgTime(response.epgListings.get(0).end, "HH:mm");
      binding.timeText.setText(String.format("%s : %s - %s", fromCurrentTime, toCurrentTime,
          new String(Base64.decode(response.epgListings.get(0).title, Base64.DEFAULT))));

      List<EpgEntry> epgEntries = response.epgListings;
      LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      binding.episodeList.setLayoutManager(linearLayoutManager);
      binding.episodeList.setHasFixedSize(true);
      // The full list goes into episodeList together with the service time zone. showGuide is what
      // makes the list visible.
      EpgAdapter epgAdapter = new EpgAdapter(epgEntries, viewModel.repository.getTimeZone());
      binding.episodeList.setAdapter(epgAdapter);
      binding.btnPause.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Parses "yyyy-MM-dd HH:mm:ss" in the repository's time zone, or the device zone when that is
   * null, and formats with pattern in the device zone. When the two zones match, a time part of
   * 21:30:00 gives "21:30". Input that fails to parse is returned unchanged.
   */
  public String formatEpgTime(String time, String pattern) {
    SimpleDateFormat outputFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    if (viewModel.repository.getTimeZone() != null) {
      inputFormat.setTimeZone(TimeZone.getTimeZone(viewModel.repository.getTimeZone()));
    }
    Date date = null;
    try {
      date = inputFormat.parse(time);
    } catch (ParseException e) {
      // A time that does not parse is logged and shown as it came.
      e.printStackTrace();
      return time;
    }
    return outputFormat.format(date);
  }

  /**
   * The title is index + 1 padded to four digits, so index 6 shows "0007" followed by the channel
   * name. The icon is loaded into posterView with the logo as placeholder and error image.
   */
  public final void showChannelPreview(int index) {
    Channel channel = channelAdapter.getChannelAt(index);
    binding.timeText.setText("");
    hideChannelPreview();
    // Cancels the pending EPG load and the preview hide, or a running digit timer, so quick
    // zapping only loads the last channel's guide.
    handler.removeCallbacks(numberInputRunnable);
    handler.removeCallbacks(delayedEpgRunnable);
    int number = index + 1;
    binding.titleText.setText(String.format(
        "%s %s", String.format(Locale.ENGLISH, "%04d", number),
        channel.streamDisplayName));
    String url = channel.streamIcon;
    RequestOptions requestOptions = new RequestOptions().centerCrop()
        .placeholder(R.drawable.logo)
        .error(R.drawable.logo)
        .centerCrop();
    t.H1(getApplicationContext())
        .load(url)
        .apply(requestOptions)
        .into(binding.posterView);

    binding.controlsLayout.setVisibility(View.VISIBLE);
    delayedEpgRunnable = () -> loadChannelEpg(channel);
    // The guide loads after 1.5 s and the preview bar hides after 8 s. A channel changed again
    // within 1.5 s never fetches its guide.
    handler.postDelayed(delayedEpgRunnable, 1500);
    // This overwrites numberInputRunnable, the same field the digit-commit timer uses.
    numberInputRunnable = this::hideChannelPreview;
    handler.postDelayed(numberInputRunnable, 8000);
  }

  /**
   * Asks for the lock password for item id of the given type. A non-empty entry equal to the
   * stored password clears the lock flag and resets the btnPrevious label; anything else shows a
   * wrong-password toast. The dialog closes in both cases.
   */
  public final void showUnlockDialog(String id, int type) {
    AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
    LayoutInflater inflater = getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
    EditText input = dialogView.findViewById(R.id.password);
    //disable soft keyboard
    input.setShowSoftInputOnFocus(false);
    input.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showKeyboard(LiveActivity.this, view);
      }
    });

    Button enterPasswordBtn = dialogView.findViewById(R.id.enter_password);
    builder.setView(dialogView);
    final AlertDialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
    enterPasswordBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String password = input.getText().toString();
        String lockPass = viewModel.repository.getUserPassword();
        if (!password.isEmpty() && password.equals(lockPass)) {
          viewModel.setItemFlag(LockType.LOCK, false, id, type);
          binding.btnPrevious.setText(getResources().getString(R.string.add_lock));
          // Only channel-type items change currentChannel and the list rows.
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

  /**
   * Opens the sub-category and channel lists, focuses the channel list and scrolls it to
   * channelIndex, then hides the preview bar.
   */
  public final void showChannelList() {
    binding.trackList.setVisibility(View.VISIBLE);
    binding.categoryList.setVisibility(View.VISIBLE);
    binding.categoryList.requestFocus();
    binding.categoryList.setSelection(channelIndex);
    binding.categoryList.smoothScrollToPosition(channelIndex);
    hideChannelPreview();
  }

  /**
   * Asks for a new lock password. Both fields must be non-empty, each at least 5 characters long,
   * and equal. For example, "1234" gives the too-short toast, and "12345" with "12346" gives the
   * must-match toast. The dialog stays open until a password is saved.
   */
  public void showCreatePasswordDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
    LayoutInflater inflater = getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_new_password, null);
    TextView title = dialogView.findViewById(R.id.dialog_title);
    title.setText(getResources().getString(R.string.create_pass));
    EditText input = dialogView.findViewById(R.id.password);
    EditText confirmInput = dialogView.findViewById(R.id.confirm_password);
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

    Button enterPasswordBtn = dialogView.findViewById(R.id.save_password);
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
        String confirmPassword = confirmInput.getText().toString();
        if (!password.isEmpty() && !confirmPassword.isEmpty()) {
          if (password.length() < 5 || confirmPassword.length() < 5) {
            showToast(getString(R.string.pass_only_5_digits));
          } else if (!password.equals(confirmPassword)) {
            showToast(getString(R.string.pass_must_be_same));
          } else {
            showToast(getString(R.string.password_saved));
            viewModel.repository.setUserPassword(password);
            dialog.dismiss();
          }
        } else {
          showToast(getString(R.string.pass_not_empty));
        }
      }
    });
  }

  public void showToast(String message) {
    Toast.makeText(LiveActivity.this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Hides the other lists and shows episodeList, which showEpg filled.
   */
  @Override
  public void showGuide() {
    hideLists();
    binding.episodeList.setVisibility(View.VISIBLE);
    hideControls();
  }

  @Override
  public void showTrackSelection() {
    // isTrackDialogShown stops a second dialog from opening while one is shown; the dismiss
    // callback clears it.
    if (!isTrackDialogShown && TrackSelectionDialog.isSupported(trackSelector)) {
      isTrackDialogShown = true;
      TrackSelectionDialog.createTrackDialog(trackSelector,
          dismissedDialog -> isTrackDialogShown = false)
          .show(getSupportFragmentManager(), null);
    }
    hideControls();
  }

  /**
   * The raw list becomes the adapter's items before the saved category is looked up, so the
   * category list shows even when nothing is restored.
   */
  public void onCategoriesLoaded(List data) {
    categoryAdapter.items = data;
    categoryAdapter.notifyDataSetChanged();
    Category category;
    // Restores the saved category. A saved index past the last category falls back to the first
    // category, and its sub-categories are then loaded.
    if (categoryAdapter.getCount() == 0) {
      // An empty category list restores nothing and loads no sub-categories.
      return;
    }
    // For example, a saved position of 5 with 3 categories falls back to index 0.
    if ((categoryIndex = viewModel.repository.getCategoryPosition())
        < categoryAdapter.getCount()) {
      category = categoryAdapter.getCategoryAt(categoryIndex);
    } else {
      categoryIndex = 0;
      category = categoryAdapter.getCategoryAt(0);
    }
    loadSubCategories(category.id);
  }

  /**
   * Every sub-category list, search results included (they come through the same LiveData), moves
   * focus to trackList and hides channelList, which holds the categories.
   */
  public void onSubCategoriesLoaded(List data) {
    subCategoryAdapter.items = data;
    subCategoryAdapter.notifyDataSetChanged();
    binding.trackList.requestFocus();
    binding.trackList.setSelection(0);
    binding.channelList.setVisibility(View.GONE);
    binding.trackList.setSelectionAfterHeaderView();
    if (isFirstSubCategoryLoad) {
      // The first sub-category load restores the saved sub-category; every later load opens the
      // first sub-category. A saved index past the last one falls back to index 0.
      if ((subCategoryIndex = viewModel.repository.getSubCategoryPosition())
          < subCategoryAdapter.getCount()) {
        loadContentForType(
            subCategoryAdapter.getCategoryAt(subCategoryIndex).id);
      } else {
        subCategoryIndex = 0;
        // When getCategoryAt(0) gives null, no channels are loaded.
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

  /**
   * Only the sub-category items change: focus stays where it was and no channels are loaded.
   */
  public void onSearchResultsLoaded(List data) {
    subCategoryAdapter.items = data;
    subCategoryAdapter.notifyDataSetChanged();
  }

  /**
   * Each new list moves the selection back to the top.
   */
  public void onChannelsLoaded(List data) {
    channelAdapter.setItems(data);
    binding.categoryList.setSelection(0);
    binding.categoryList.setSelectionAfterHeaderView();
    if (isFirstChannelLoad) {
      // Only the first channel list restores and auto-plays the saved channel. Later lists, from
      // category changes or search, only refresh the adapter. A saved index past the last
      // channel falls back to the first channel.
      if ((channelIndex = viewModel.repository.getChannelPosition())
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

    // Only key-down events are handled, and keys that fall out of the branches go to super. Digits
    // and DPAD up/down act only while no channel list or guide is shown.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (KEYCODE_BACK == event.getKeyCode()) {
        onBackPressed();
        return true;
      } else if (KEYCODE_ENTER == event.getKeyCode() || KEYCODE_DPAD_CENTER == event.getKeyCode()) {
        // show channel lists
        if (!isListVisible() && binding.bottomBar.getVisibility() != View.VISIBLE) {
          // Enter or center opens the lists only when no list and no bottom bar are shown.
          // Otherwise the key goes to super, so the focused row or button gets the press.
          showChannelList();
          return true;
        }

      } else if (KEYCODE_DPAD_LEFT == event.getKeyCode()) {
        // Left moves focus back a step: from the channel list to the sub-category list, and from
        // the sub-category list to the category list, showing the latter. The key still goes on to
        // super.
        if (binding.trackList.isFocused()) {
          binding.channelList.setVisibility(View.VISIBLE);
          binding.channelList.requestFocus();
        }

        if (binding.categoryList.isFocused()) {
          binding.trackList.requestFocus();
        }
      } else if (KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
        // DPAD_RIGHT shows the bottom bar only outside dual view; in dual view it swaps the
        // players' volumes instead.
        if (!isListVisible() && !isDualView) {
          binding.bottomBar.setVisibility(View.VISIBLE);
        }
        if (!isListVisible() && isDualView) {
          // Swaps the 0/1 volume between the main and second player, depending on the main
          // player's current audioVolume. This applies only in dual view with no list shown.
          if (player.audioVolume == 1f) {
            player.setVolume(0f);
            secondPlayer.setVolume(1f);
          } else {
            player.setVolume(1f);
            secondPlayer.setVolume(0f);
          }
        }
      } else if (KEYCODE_DPAD_DOWN == event.getKeyCode() && !isListVisible()) {
        // Down moves to the previous index and up to the next, and both wrap round: with 50
        // channels, down at 0 goes to 49 and up at 49 goes to 0. The new channel is played through
        // selectChannel.
        channelIndex = channelIndex == 0 ? channelAdapter.getCount() - 1 : channelIndex - 1;
        selectChannel(channelIndex);
        return true;
      } else if (KEYCODE_DPAD_UP == event.getKeyCode() && !isListVisible()) {
        channelIndex =
            channelIndex == channelAdapter.getCount() - 1 ? 0 : channelIndex + 1;
        selectChannel(channelIndex);
        return true;
      } else if (KEYCODE_0 == event.getKeyCode() && !isListVisible()) {

        // Each digit key shows durationText and appends its digit. Leading zeros are kept as text,
        // so "0" then "7" makes "07", which parses as 7, the channel at index 6.
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }
        channelNumberInput = String.format("%s0", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        // Typed number minus one is compared with the last index; with 50 channels, "51" shows the
        // no-channel text, and its commit timer clears the digits and the text.
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }

        return true;
      } else if (KEYCODE_1 == event.getKeyCode() && !isListVisible()) {
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s1", channelNumberInput);
        binding.durationText.setText(channelNumberInput);

        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }

        return true;

      } else if (KEYCODE_2 == event.getKeyCode() && !isListVisible()) {
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s2", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;

      } else if (KEYCODE_3 == event.getKeyCode() && !isListVisible()) {

        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s3", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_4 == event.getKeyCode() && !isListVisible()) {

        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s4", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_5 == event.getKeyCode() && !isListVisible()) {
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s5", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_6 == event.getKeyCode() && !isListVisible()) {
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s6", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_7 == event.getKeyCode() && !isListVisible()) {
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s7", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_8 == event.getKeyCode() && !isListVisible()) {
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s8", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      } else if (KEYCODE_9 == event.getKeyCode() && !isListVisible()) {
        if (binding.durationText.getVisibility() == View.GONE) {
          binding.durationText.setVisibility(View.VISIBLE);
        }

        channelNumberInput = String.format("%s9", channelNumberInput);
        binding.durationText.setText(channelNumberInput);
        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
          binding.durationText.setText(getResources().getString(R.string.no_channel));
          handleNumberInput();
        } else {
          handleNumberInput();
        }
        return true;
      }
    }
    return super.dispatchKeyEvent(event);
  }

  /**
   * Starts a new commit timer for the typed number. Its first pass runs at once, on the calling
   * thread.
   */
  public final void handleNumberInput() {

    // Every digit resets the count and stops the earlier digit's timer, so typing another digit
    // restarts the 4 s wait before the number is committed.
    handler.removeCallbacks(numberInputRunnable);
    numberWaitTicks = 0;
    // Self-rescheduling commit timer. Each pass that does not commit adds one to numberWaitTicks
    // and re-posts the runnable 1000 ms later. The digits are committed on the pass where the count
    // has passed 3, which is about 4 s after the last digit.
    numberInputRunnable = () -> {
      // With no digits stored, a pass schedules another pass instead of committing.
      if (numberWaitTicks > 3 && !channelNumberInput.isEmpty()) {
        int index = Integer.parseInt(channelNumberInput) - 1;
        // "0" alone is no channel either: it is cleared like a number past the last channel.
        if (index >= 0 && index < channelAdapter.getCount()) {
          binding.durationText.setVisibility(View.GONE);
          channelIndex = index;
          selectChannel(channelIndex);
        } else {
          channelNumberInput = "";
          binding.durationText.setVisibility(View.GONE);
        }
      } else {
        scheduleNumberCommit();
      }
    };
    // The first pass runs with the count at 0, so it only schedules. The passes at +1, +2 and +3 s
    // schedule again, and the pass at +4 s, with the count at 4, commits. For example, "12" with
    // 50 channels gives index 11 and selectChannel(11).
    numberInputRunnable.run();
  }

  /**
   * Adds one pass to the count and posts the runnable 1000 ms later by the uptime clock, which
   * does not advance during deep sleep.
   */
  public final void scheduleNumberCommit() {

    numberWaitTicks += 1;
    long commitTime = SystemClock.uptimeMillis() + 1000;
    handler.postAtTime(numberInputRunnable, commitTime);
  }

  /**
   * Each press undoes one layer, in this order: dual view, search, bottom bar, preview bar, lists.
   * When none of these is showing, both players are released and the activity finishes.
   */
  @Override
  public void onBackPressed() {
    if (isDualView) {
      isDualView = false;
      binding.secondPlayerView.setVisibility(View.GONE);
      releaseSecondPlayer();
      // Back on the main player's volume, 1, after leaving dual view, since DPAD_RIGHT may have
      // left it at 0.
      player.setVolume(1f);
      // Undoes the "2" set by enterDualView.
      viewModel.setMaxConnections("1");
    } else {
      if (binding.searchView.getVisibility() == View.VISIBLE) {
        hideSearch();
      } else {
        if (binding.bottomBar.getVisibility() == View.VISIBLE) {
          hideControls();
        } else if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
          hideChannelPreview();
        } else if (isListVisible()) {
          hideLists();
        } else {
          if (binding.playerView != null) {
            releaseMainPlayer();
          }
          if (binding.secondPlayerView != null) {
            releaseSecondPlayer();
          }
          finish();
        }
      }
    }
  }

  /**
   * Shows the main player's video size as "width/height", for example "1920/1080", in errorText.
   * The text stays blank until both the format and the decoder counters exist. Only the main
   * player is read, even when the second player's callback calls this.
   */
  public final void updateVideoSizeText() {
    Format format = player.videoFormat;
    DecoderCounters counters = player.videoDecoderCounters;
    binding.errorText.setText(
        (format == null || counters == null) ? "" : format.width + "/" + format.height);
  }

  public final void hideControls() {
    binding.bottomBar.setVisibility(View.GONE);
  }

  /**
   * Empties the query and hides the channel list that showSearch opened.
   */
  public final void hideSearch() {
    binding.searchView.setVisibility(View.GONE);
    searchEditText.setText("");
    binding.searchView.clearFocus();
    binding.categoryList.setVisibility(View.GONE);
  }

  public final void hideChannelPreview() {
    binding.controlsLayout.setVisibility(View.GONE);
  }

  /**
   * Hides all four lists, the guide included.
   */
  public final void hideLists() {
    binding.trackList.setVisibility(View.GONE);
    binding.categoryList.setVisibility(View.GONE);
    binding.channelList.setVisibility(View.GONE);
    binding.episodeList.setVisibility(View.GONE);
  }

  /**
   * Only the channel list (categoryList) or the guide count as a list being shown. The
   * sub-category or category list alone does not block digits or zapping.
   */
  public final boolean isListVisible() {
    return binding.categoryList.getVisibility() == View.VISIBLE
        || binding.episodeList.getVisibility() == View.VISIBLE;
  }

  /**
   * Nothing is released here; players are released in onPause, onStop or onBackPressed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onStart() {
    // Above API 23 the player view resumes here, and onResume rebuilds the player itself.
    super.onStart();
    if (Util.SDK_INT > 23) {

      if (binding.playerView != null) {
        binding.playerView.onResume();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebuilds playback for currentChannel when the player was released. When Util.SDK_INT is above 23,
    // release happens in onStop; otherwise it happens in onPause. In dual view the main player is
    // rebuilt first, then playChannel rebuilds the second one.
    if ((Util.SDK_INT <= 23 || player == null)) {
      if (currentChannel != null) {
        if (isDualView) {
          isDualView = false;
          playChannel(currentChannel);
          isDualView = true;
        }
        playChannel(currentChannel);
        if (binding.playerView != null) {
          binding.playerView.onResume();
        }
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // When Util.SDK_INT is 23 or below, both players are released here; onResume then recreates the main
    // one.
    if (Util.SDK_INT <= 23) {
      if (binding.playerView != null) {
        binding.playerView.onPause();
      }
      if (binding.secondPlayerView != null) {
        binding.secondPlayerView.onPause();
      }
      releaseMainPlayer();
      releaseSecondPlayer();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // When Util.SDK_INT is above 23, both players are released here instead of in onPause.
    if (Util.SDK_INT > 23) {
      if (binding.playerView != null) {
        binding.playerView.onPause();
      }
      if (binding.secondPlayerView != null) {
        binding.secondPlayerView.onPause();
      }
      releaseMainPlayer();
      releaseSecondPlayer();
    }
  }

  /**
   * Touches that reach the activity go to the gesture detector first, and only the ones it does
   * not handle go on to super.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (gestureDetector.onTouchEvent(event)) {
      return true;
    }
    return super.onTouchEvent(event);
  }

  /**
   * Each player gets its own instance. Most overrides only call the interface defaults;
   * discontinuities, state changes and errors are the ones with behaviour.
   */
  public class PlayerEventListener implements Player.EventListener {

    public PlayerEventListener() {
    }

    @Override
    public void onTracksChanged(
        TrackGroupArray trackGroups,
        TrackSelectionArray trackSelections) {
      Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
      Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
      Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
      Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
      // A position discontinuity retries whichever player has a playback error, then refreshes the
      // video-size text.
      if (LiveActivity.this.player.getPlaybackError() != null) {
        LiveActivity.this.player.retry();
      }
      if (LiveActivity.this.secondPlayer != null &&
          LiveActivity.this.secondPlayer.getPlaybackError() != null) {
        LiveActivity.this.secondPlayer.retry();
      }
      updateVideoSizeText();
    }

    @Override
    public void onSeekProcessed() {
      Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

      updateVideoSizeText();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
      Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
      Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
      // Each error, from either player's listener, calls retry on the main player.
      LiveActivity.this.player.retry();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
      Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }
  }

  /**
   * Builds the text a player view shows for a playback error, always paired with 0 as the first
   * value.
   */
  public class PlayerErrorMessageProvider implements ErrorMessageProvider {

    @Override
    public Pair getErrorMessage(Throwable throwable) {
      ExoPlaybackException e = (ExoPlaybackException) throwable;
      String errorString = getString(R.string.error_generic);
      // Only renderer errors carrying a decoder initialization cause get a specific message; every
      // other error shows the generic text.
      if (e.type == ExoPlaybackException.TYPE_RENDERER) {
        Assertions.checkState(e.type == ExoPlaybackException.TYPE_RENDERER);
        Throwable rendererException = e.cause;
        Assertions.checkNotNull(rendererException);
        Exception cause = (Exception) rendererException;
        if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
          MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
              (MediaCodecRenderer.DecoderInitializationException) cause;
          // When the codec info is null, the message is the decoder-query failure, the
          // secure-decoder text or the no-decoder text, the last two naming the MIME type. When
          // the codec info is present, the message names the codec that failed to start.
          MediaCodecInfo mediaCodecInfo = decoderInitializationException.codecInfo;
          errorString = mediaCodecInfo == null
              ? decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException
                  ? getString(R.string.error_querying_decoders)
                  : decoderInitializationException.secureDecoderRequired
                      ? getString(
                      R.string.error_no_secure_decoder,
                      decoderInitializationException.mimeType)
                      : getString(R.string.error_no_decoder,
                          decoderInitializationException.mimeType)
              : getString(R.string.error_instantiating_decoder,
                  mediaCodecInfo.name);
        }
      }
      return Pair.create(0, errorString);
    }
  }

  /**
   * Turns taps and flings on the activity into list and bottom-bar actions.
   */
  public final class ChannelGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Thresholds are in pixels and in pixels per second.
     */
    private final int SWIPE_THRESHOLD = 100;
    private final int SWIPE_VELOCITY_THRESHOLD = 100;

    public ChannelGestureListener() {
    }

    /**
     * Returning true for every down event means the detector reports each gesture as handled from
     * its start.
     */
    @Override
    public boolean onDown(MotionEvent e) {
      return true;
    }

    /**
     * A tap opens the lists when none is shown and hides them all otherwise.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      if (!isListShowing(LiveActivity.this)) {
        showChannelList();
      } else {
        hideLists();
      }
      return true;
    }

    /**
     * The larger of the two distances picks the axis, and both the distance and the speed on that
     * axis must be above 100. For example, dx=150, dy=40 and vx=300 count as a horizontal fling. A
     * rightward fling opens the categories when a list is shown and the bottom bar otherwise;
     * leftward and vertical flings open the bottom bar, outside dual view.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      boolean result = false;
      try {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        if (Math.abs(diffX) > Math.abs(diffY)) {
          if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffX > 0) {
              if (!isListShowing(LiveActivity.this)) {
                showPlayerControls(LiveActivity.this);
              } else {
                binding.channelList.setVisibility(View.VISIBLE);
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
        // The exception is logged, and the method returns result as it stood when the exception
        // was thrown.
        exception.printStackTrace();
      }
      return result;
    }
  }
}
