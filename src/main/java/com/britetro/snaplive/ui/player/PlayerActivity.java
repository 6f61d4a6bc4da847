/*
 * Plays the SourceGroup passed in the VOD_ITEM_LIST extra with ExoPlayer. initializePlayer builds
 * one media source per entry (downloaded, HLS, SmoothStreaming, DASH or progressive), concatenates
 * them when there is more than one, and starts at entry groupId. For a starting source whose
 * subtitle is not "0", a positive saved position, keyed by that subtitle, triggers a resume dialog
 * instead of an immediate start. onPause and onStop save the current position. onStop also records
 * the window and position, then releases the player, and onStart rebuilds from them. Track
 * selector parameters are kept across releases.
 */
package com.britetro.snaplive.ui.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.vod.model.PlaybackSource;
import app.vod.model.SourceGroup;
import app.database.model.VideoPosition;
import app.databinding2.PlayerBaseBinding;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.base.ErrorHandler;
import app.player.dialog.PlayerDialogViewModel;
import app.player.dialog.RestartDialogClickListener;
import app.player.dialog.SeekDialogClickListener;
import app.util.TrackSelectionDialog;
import app.util.ViewModelFactory;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.britetro.snaplive.App;
import com.britetro.snaplive.R;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import androidx.lifecycle.ViewModelProviders;

/**
 * An activity that plays media using {@link SimpleExoPlayer}.
 */
public class PlayerActivity extends DataBindingActivity implements ErrorHandler {
    /**
     * One static cookie manager shared by every instance. It accepts cookies only from the server
     * that sent them, and onCreate installs it as the process default.
     */
    public static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    /**
     * True only for source errors (TYPE_SOURCE) whose cause chain contains a BehindLiveWindowException; the cause is
     * cast to IOException.
     */
    public static boolean isSourceException(ExoPlaybackException e) {
        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            Assertions.checkState(e.type == ExoPlaybackException.TYPE_SOURCE);
            Throwable cause = e.cause;
            Assertions.checkNotNull(cause);
            Throwable source = (IOException) cause;
            // Walks the whole cause chain until getCause returns null. An IOException whose cause
            // is a BehindLiveWindowException gives true.
            while (source != null) {
                if (source instanceof BehindLiveWindowException) {
                    return true;
                }
                source = source.getCause();
            }
        }
        return false;
    }
    /**
     * Blocks a second track dialog while one is open; the dismiss callback clears it.
     */
    public boolean trackDialogShowing;

    /**
     * Cleared by releasePlayer.
     */
    public MediaSource mediaSource;
    /**
     * onCreate sets it from App, but initializePlayer replaces it with a DefaultDataSourceFactory
     * using the repository's user agent before any source is built.
     */
    public DataSource.Factory mediaSourceFactory;
    /**
     * Shadows the superclass binding with its typed form; onCreate assigns it.
     */
    public PlayerBaseBinding binding;
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    /**
     * Built once in onCreate and read back from the selector on each release, so track choices
     * carry over to the next player.
     */
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public ViewModelFactory viewModelFactory;
    @BindView(R.id.exo_pause)
    public Button btnPause;
    @BindView(R.id.md_movie_name)
    public TextView movieNameTxtView;
    /**
     * Null when the intent has no VOD_ITEM_LIST extra, and then no player is created. groupId is
     * the index of the entry to start at, and onStop overwrites it with the current window.
     */
    public SourceGroup sourceGroup;
    /** Where playback stood when onStop released the player; onStart starts it again there. */
    public long stoppedPosition = C.TIME_UNSET;
    @OnClick
    public void onRatioClicked(View view) {
        // Cycle through the resize modes, wrapping back to the first one.
        int resizeMode = binding.playerView.getResizeMode();
        if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else {
            resizeMode++;
            binding.playerView.setResizeMode(resizeMode);
        }
    }
    @BindView(R.id.track_selector)
    public Button selectTracksButton;
    @OnClick
    public void onTrackSelectorClicked(View view) {
        // Opens the dialog only when none is showing and the selector supports one; the dismiss
        // callback resets the flag.
        if (!trackDialogShowing && TrackSelectionDialog.isSupported(
            trackSelector)) {
            trackDialogShowing = true;
            TrackSelectionDialog trackSelectionDialog =
                TrackSelectionDialog.createTrackDialog(trackSelector, (dismissedDialog) -> trackDialogShowing = false);
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
        }
    }
    /**
     * Static entry point used by the nested listener to refresh the track button.
     */
    public static void updateControlsState(PlayerActivity playerActivity) {
        playerActivity.updateSelectTracksButton();
    }
    public static Intent getStartIntent(Context context) {
        return new Intent(context, PlayerActivity.class);
    }
    public PlayerDialogViewModel viewModel;
    @Override
    public BaseViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayerDialogViewModel.class);
        return viewModel;
    }
    @Override
    public void onError(Throwable throwable) {
        // Not required.
    }
    /**
     * Registered on each new player in initializePlayer. It keeps the controller, track button and
     * title in step with playback.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The controller is shown when playback finishes.
            if (playbackState == Player.STATE_ENDED) {
                binding.playerView.showController();
            }
            // Every state change rechecks whether the track button can be enabled.
            updateControlsState(PlayerActivity.this);
        }
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (isSourceException(error)) {
                // No action needed.
            } else {
                updateSelectTracksButton();
                // Show the controller with the error message.
                binding.playerView.showController();
            }
        }
        @Override
        public void onPositionDiscontinuity(int reason) {
            SimpleExoPlayer player = PlayerActivity.this.player;
            Timeline timeline = player.getCurrentTimeline();
            // The window tag is the label initializePlayer stored on that entry's source, so
            // moving to another entry shows its name. An empty timeline or a null tag leaves the
            // text unchanged.
            String title = (String) (timeline.isEmpty() ? null : timeline.getWindow(player.getCurrentWindowIndex(), player.window).tag);
            if (title != null) {
                movieNameTxtView.setText(title);
            }
        }
        private PlayerEventListener() {
            // Do nothing.
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setView(this);
        // Must come before ButterKnife.bind and initializePlayer, which both use the typed
        // binding.
        binding = (PlayerBaseBinding) super.binding;
        // Fills btnPause, movieNameTxtView and selectTracksButton and wires the click handlers
        // through PlayerActivity_ViewBinding. initializePlayer later uses btnPause and
        // selectTracksButton.
        ButterKnife.bind(this);
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
        mediaSourceFactory = App.instance.createMediaSourceFactory();
        // Installs the shared cookie manager only when it is not already the default.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        sourceGroup = getIntent().getParcelableExtra("VOD_ITEM_LIST");
        if (sourceGroup != null) {
            // A starting source whose subtitle is "0" skips the resume check and starts at once.
            boolean live = sourceGroup.sources.get(sourceGroup.groupId).subtitle.equals("0");
            if (!live) {
                // The saved position is looked up by the starting source's subtitle; only a value
                // above 0 shows the dialog.
                int savedPosition = viewModel.repository.getVideoPosition(sourceGroup.sources.get(sourceGroup.groupId).subtitle);
                if (savedPosition > 0) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = this.getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.dialog_message, null);
                    final Button yesButton = dialogView.findViewById(R.id.yes_button);
                    final  Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                    final TextView title = dialogView.findViewById(R.id.dialog_title);
                    final TextView text = dialogView.findViewById(R.id.dialog_text);
                    yesButton.setText(getResources().getString(R.string.yes));
                    cancelButton.setText(getResources().getString(R.string.start_again));
                    text.setText(getResources().getString(R.string.continue_watching));
                    title.setText(getResources().getString(R.string.continue_text));

                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    // A transparent window background leaves only the inflated layout visible.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    // The yes button gets focus, so a key press picks it by default.
                    yesButton.requestFocus();
                    // Yes passes the saved position to SeekDialogClickListener, and start again
                    // uses RestartDialogClickListener. onCreate builds no player on this path.
                    yesButton.setOnClickListener(new SeekDialogClickListener(this,alertDialog,savedPosition));
                    cancelButton.setOnClickListener(new RestartDialogClickListener(this,alertDialog));
                }else {
                    // Start without a saved position.
                    initializePlayer(sourceGroup, C.TIME_UNSET);
                }
            }else {
                initializePlayer(sourceGroup, C.TIME_UNSET);
            }
        }
    }
    /**
     * Saves under the subtitle of the currently playing entry, so a concatenated group records the
     * entry actually reached. For example, 95,500 ms is stored as 95500. It does nothing once the
     * player is released.
     */
    public final void savePlaybackProgress() {
        if (player == null) {
            return;
        }
        viewModel.repository.saveVideoPosition(new VideoPosition(sourceGroup.sources.get(player.getCurrentWindowIndex()).subtitle, (int) player.getCurrentPosition()));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }
    @Override
    public int getBindingVariable() {
        return 1;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // If the event was not handled then see if the player view can handle it.
        binding.playerView.showController();
        return super.dispatchKeyEvent(event) || binding.playerView.dispatchMediaKeyEvent(event);
    }
    /**
     * releasePlayer always leaves player null, so the block below runs on every call and builds a
     * fresh player.
     */
    public final void initializePlayer(SourceGroup itemList, long playbackPosition) {
        releasePlayer();
        if (player == null) {
            mediaSourceFactory = new DefaultDataSourceFactory(this, viewModel.repository.getUserAgent());
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultRenderersFactory renderersFactory = ((App) getApplication()).createRendererFactory(true);
            trackSelector = new DefaultTrackSelector(/* context= */ this, trackSelectionFactory);
            // Restores the parameters saved from the previous player.
            trackSelector.setParameters(trackSelectorParameters);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(/* context= */ this);
            Looper looper = Util.getLooper();
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
            player = new SimpleExoPlayer(this, renderersFactory, trackSelector, loadControl,
                bandwidthMeter, analyticsCollector, Clock.DEFAULT, looper);

            PlayerEventListener eventListener = new PlayerEventListener();
            // Checks that the call is on the player's application thread, then adds the listener
            // straight to the inner listener list; addIfAbsent skips duplicates.
            player.verifyApplicationThread();
            player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(eventListener));

            binding.playerView.setPlayer(player);
            binding.playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
            // Keeps the screen on while the player view is shown.
            binding.playerView.setKeepScreenOn(true);
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // Repeat-one mode is set before the sources are built.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            List<PlaybackSource> sources = itemList.sources;

            int sourceCount = sources.size();
            MediaSource[] mediaSources = new MediaSource[sourceCount];
            for (int i = 0; i < sources.size(); i++) {
                PlaybackSource itemModel = sources.get(i);
                App app = (App) getApplication();
                app.initServices();
                // A download request for the URI means the entry plays from the download instead
                // of the network.
                DownloadRequest downloadRequest = app.downloadTracker.getDownloadRequest(itemModel.uri);
                MediaSource mediaSource;
                if (downloadRequest != null) {
                    mediaSource = DownloadHelper.createMediaSource(downloadRequest, mediaSourceFactory);
                } else {
                    // The content type is inferred from the URI: DASH, SmoothStreaming, HLS or
                    // other (progressive); any other value throws.
                    int type = Util.inferContentType(itemModel.uri);
                    switch (type) {
                        case C.TYPE_HLS:
                            HlsMediaSource.Factory hlsMediaSourceFactory =
                                new HlsMediaSource.Factory(mediaSourceFactory);
                            // Store the label on the factory while it is still unused.
                            Assertions.checkState(!hlsMediaSourceFactory.isCreateCalled);
                            // The label must be set before createMediaSource. It becomes the
                            // window tag that onPositionDiscontinuity shows as the title.
                            hlsMediaSourceFactory.tag = itemModel.label;
                            mediaSource = hlsMediaSourceFactory.createMediaSource(itemModel.uri);
                            break;
                        case C.TYPE_SS:
                            SsMediaSource.Factory ssMediaSourceFactory =
                                new SsMediaSource.Factory(mediaSourceFactory);
                            Assertions.checkState(!ssMediaSourceFactory.isCreateCalled);
                            ssMediaSourceFactory.tag = itemModel.label;
                            mediaSource = ssMediaSourceFactory.createMediaSource(itemModel.uri);
                            break;
                        case C.TYPE_DASH:
                            DashMediaSource.Factory dashMediaSourceFactory =
                                new DashMediaSource.Factory(mediaSourceFactory);
                            Assertions.checkState(!dashMediaSourceFactory.isCreateCalled);
                            dashMediaSourceFactory.tag = itemModel.label;
                            mediaSource = dashMediaSourceFactory.createMediaSource(itemModel.uri);
                            break;
                        case C.TYPE_OTHER:
                            // Progressive source with default extractors, no DRM and the label as
                            // its tag.
                            mediaSource =
                                new ProgressiveMediaSource(
                                    itemModel.uri,
                                    mediaSourceFactory,
                                    new DefaultExtractorsFactory(),
                                    DrmSessionManager.DUMMY,
                                    new DefaultLoadErrorHandlingPolicy(),
                                    /* customCacheKey= */ null,
                                    ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES,
                                    itemModel.label);
                            break;
                        default:
                            throw new IllegalStateException("Unsupported type: " + type);
                    }
                }
                mediaSources[i] = mediaSource;
            }
            // A single source is used as is. Several are joined into one timeline with one window
            // per entry, and groupId and getCurrentWindowIndex index those windows.
            if(sourceCount==1){
                mediaSource =mediaSources[sourceCount - 1];
            }else {
                mediaSource = new ConcatenatingMediaSource( mediaSources);
            }

            // Both reset flags are true, so any earlier position and state are dropped.
            player.prepare(mediaSource, true, true);
            // Seeks to window groupId at playbackPosition, where C.TIME_UNSET means the window's
            // default position. For example, groupId 2 with 60000 starts the third entry at one
            // minute.
            player.seekTo(itemList.groupId, playbackPosition);
            player.setPlayWhenReady(true);
            binding.playerView.showController();
            // Focus goes to the pause button so key navigation starts from the controls.
            btnPause.requestFocus();
            updateSelectTracksButton();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds only after onStop has released the player. On the first start stoppedPosition
        // is still unset, so onCreate's setup stands.
        if (player == null && stoppedPosition != C.TIME_UNSET) {
            initializePlayer(sourceGroup, stoppedPosition);
        }
        if (binding.playerView != null) {
            binding.playerView.onResume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause while a player exists.
        savePlaybackProgress();
    }
    @Override
    public void onStop() {
        super.onStop();
        if (binding.playerView != null) {
            binding.playerView.onPause();
            // Saves while the player still exists, because releasePlayer below nulls it.
            savePlaybackProgress();

        }
        if (player != null) {
            // Window and position are read before the release, so onStart can resume at the same
            // entry and time.
            sourceGroup.groupId = player.getCurrentWindowIndex();
            stoppedPosition = player.getCurrentPosition();
        }
        releasePlayer();
    }
    public final void releasePlayer() {
        if (player != null) {
            DefaultTrackSelector trackSelector = this.trackSelector;
            if (trackSelector != null) {
                // Keeps the user's track choices before the selector is dropped.
                trackSelectorParameters = trackSelector.getParameters();
            }
            player.release();
            player = null;
            mediaSource = null;
            this.trackSelector = null;
        }
    }

    public final void updateSelectTracksButton() {
        // Disabled while there is no player, for example between onStop and the next onStart.
        selectTracksButton.setEnabled(player != null && TrackSelectionDialog.isSupported(
            trackSelector));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class PlaybackErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            // Every error that is not handled below shows the generic message.
            String errorString = getString(R.string.error_generic);
            // Only renderer errors (TYPE_RENDERER) get a specific message; all others show the
            // generic one.
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Assertions.checkState(e.type == ExoPlaybackException.TYPE_RENDERER);
                Throwable rendererError = e.cause;
                Assertions.checkNotNull(rendererError);
                // For renderer errors the cause is cast to Exception. Only decoder initialization
                // failures change the message.
                Exception cause = (Exception) rendererError;
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was chosen, so the message reports a query
                    // failure, a missing secure decoder or a missing decoder.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        // A decoder was chosen but could not be created, so the message names that
                        // codec.
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }
}
