package com.britetro.snaplive.ui.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import b.f.a.b.a0;
import b.f.a.b.j1.n;
import b.f.a.b.l1.b0;
import b.f.a.b.l1.f0;
import b.f.a.b.l1.p;
import b.f.a.b.p1.m;
import b.f.a.b.p1.r;
import b.f.a.b.p1.w;
import b.f.a.b.q0;
import b.f.a.b.q1.e0;
import b.f.a.b.q1.f_2;
import b.f.a.b.q1.k_2;
import b.f.a.b.s;
import b.f.a.b.w0;
import b.f.a.b.x;
import b.f.a.b.x0;
import b.f.a.b.z;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.snaplive.App;
import com.britetro.snaplive.R;

import d.w.t;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An activity that plays media using {@link w0}.
 */
public class PlayerActivity extends DataBindingActivity implements ErrorHandler {
    /**
     * One process-wide cookie manager, installed as the default handler when the activity is
     * created.
     */
    public static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    /**
     * True only for source errors (type 0) whose cause chain contains a p; the cause is cast to
     * IOException.
     */
    public static boolean isSourceException(a0 e) {
        if (e.b == 0) {
            t.x(e.b == 0);
            Throwable cause = e.f;
            t.u(cause);
            Throwable source = (IOException) cause;
            while (source != null) {
                if (source instanceof p) {
                    return true;
                }
                source = source.getCause();
            }
        }
        return false;
    }
    public boolean trackDialogShowing;

    public b0 mediaSource;
    public m.a mediaSourceFactory;
    public PlayerBaseBinding binding;
    public w0 player;
    public b.f.a.b.n1.c_2 trackSelector;
    public b.f.a.b.n1.c_2.c_3 trackSelectorParameters;
    public ViewModelFactory viewModelFactory;
    @BindView(R.id.exo_pause)
    public Button btnPause;
    @BindView(R.id.md_movie_name)
    public TextView movieNameTxtView;
    public SourceGroup vodItemList;
    /** Where playback stood when onStop released the player; onStart starts it again there. */
    public long stoppedPosition = -9223372036854775807L;
    @OnClick
    public void onRatioClicked(View view) {
        // Cycle through the resize modes, wrapping back to the first one.
        int resizeMode = binding.playerView.getResizeMode();
        if (resizeMode == 4) {
            binding.playerView.setResizeMode(0);
        } else {
            PlayerView playerView = this.binding.playerView;
            resizeMode++;
            playerView.setResizeMode(resizeMode);
        }
    }
    @BindView(R.id.track_selector)
    public Button selectTracksButton;
    @OnClick
    public void onTrackSelectorClicked(View view) {
        // The flag blocks a second dialog until the dismiss callback clears it.
        if (!trackDialogShowing && TrackSelectionDialog.isSupported(
            trackSelector)) {
            trackDialogShowing = true;
            TrackSelectionDialog trackSelectionDialog =
                TrackSelectionDialog.createTrackDialog(trackSelector, (dismissedDialog) -> trackDialogShowing = false);
            trackSelectionDialog.k0(getSupportFragmentManager(), /* tag= */ null);
        }
    }
    public static void updateControlsState(PlayerActivity playerActivity) {
        playerActivity.updateSelectTracksButton();
    }
    public static Intent getStartIntent(Context context) {
        return new Intent(context, PlayerActivity.class);
    }
    public PlayerDialogViewModel viewModel;
    @Override
    public BaseViewModel createViewModel() {
        viewModel = c.a.a.a.a.m.V(this, viewModelFactory).get(PlayerDialogViewModel.class);
        return viewModel;
    }
    @Override
    public void onError(Throwable throwable) {
        // Not required.
    }
    public class PlayerEventListener implements q0.a {
        @Override
        public void f(boolean playWhenReady, int playbackState) {
            // State 4 is the ended state; the controller is shown when playback finishes.
            if (playbackState == 4) {
                binding.playerView.p();
            }
            updateControlsState(PlayerActivity.this);
        }
        @Override
        public void o(a0 error) {
            // Source errors are ignored here, leaving them to the player view's error message
            // provider.
            if (isSourceException(error)) {
                // No action needed.
            } else {
                updateSelectTracksButton();
                // Show the controller with the error message.
                binding.playerView.p();
            }
        }
        @Override
        public void i(int reason) {
            w0 player = PlayerActivity.this.player;
            x0 timeline = player.z();
            // An empty timeline gives no title, and the current label is kept.
            String title = (String) (timeline.q() ? null : timeline.n(player.E(), player.a).b_4);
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
        binding = (PlayerBaseBinding) super.binding;
        ButterKnife.bind(this);
        trackSelectorParameters = new b.f.a.b.n1.c_2.d_2(/* context= */ this).b();
        mediaSourceFactory = App.instance.createMediaSourceFactory();
        // Installs the shared cookie manager only if it is not already the default.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // With no "VOD_ITEM_LIST" extra, no player is created.
        vodItemList = getIntent().getParcelableExtra("VOD_ITEM_LIST");
        if (vodItemList != null) {
            // A subtitle of "0" means there is no stored progress key, so playback starts at once.
            boolean live = vodItemList.sources.get(vodItemList.groupId).subtitle.equals("0");
            if (!live) {
                // The saved position is looked up by the current source's subtitle; a positive
                // value offers resume or restart.
                int duration = viewModel.repository.getVideoPosition(vodItemList.sources.get(vodItemList.groupId).subtitle);
                if (duration > 0) {
                    final long playbackPosition = duration;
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
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    yesButton.requestFocus();
                    yesButton.setOnClickListener(new SeekDialogClickListener(this,alertDialog,playbackPosition));
                    cancelButton.setOnClickListener(new RestartDialogClickListener(this,alertDialog));
                }else {
                    // Start without a saved position.
                    initializePlayer(vodItemList, -9223372036854775807L);
                }
            }else {
                initializePlayer(vodItemList, -9223372036854775807L);
            }
        }
    }
    /**
     * Stores the current position keyed by the subtitle of the current window's source; the
     * position is cast to int.
     */
    public final void savePlaybackProgress() {
        if (player == null) {
            return;
        }
        viewModel.repository.saveStreamInfo(new VideoPosition(vodItemList.sources.get(player.E()).subtitle, (int) player.H()));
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
        binding.playerView.p();
        return super.dispatchKeyEvent(event) || binding.playerView.g(event);
    }
    public final void initializePlayer(SourceGroup itemList, long playbackPosition) {
        // Releases any existing player first, so the null check below always passes.
        releasePlayer();
        if (player == null) {
            mediaSourceFactory = new b.f.a.b.p1.t(this, viewModel.repository.getUserAgent());
            b.f.a.b.n1.a.d_2 trackSelectionFactory = new b.f.a.b.n1.a.d_2();
            z renderersFactory = ((App) getApplication()).createRendererFactory(true);
            trackSelector = new b.f.a.b.n1.c_2(/* context= */ this, trackSelectionFactory);
            trackSelector.j(trackSelectorParameters);
            b.f.a.b.n1.c_2.c_3 defaultParameters = b.f.a.b.n1.c_2.c_3.a(this);
            new AtomicReference<>(defaultParameters);
            x loadControl = new x();
            r bandwidthMeter = r.k(/* context= */ this);
            Looper looper = e0.E();
            b.f.a.b.a1.a analyticsCollector = new b.f.a.b.a1.a(f_2.a);
            t.x(true);
            t.x(true);
            player = new w0(this, renderersFactory, trackSelector, loadControl,
                bandwidthMeter, analyticsCollector, f_2.a, looper);

            PlayerEventListener eventListener = new PlayerEventListener();
            player.Y();
            player.c.h.addIfAbsent(new s.a(eventListener));

            binding.playerView.setPlayer(player);
            binding.playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
            binding.playerView.setKeepScreenOn(true);
            binding.playerView.setResizeMode(3);
            // Repeat mode 1 is set before the sources are built.
            player.R(1);
            List<PlaybackSource> list = itemList.sources;

            int sourceCount = list.size();
            b0[] mediaSources = new b0[sourceCount];
            for (int i = 0; i < list.size(); i++) {
                PlaybackSource itemModel = list.get(i);
                App app = (App) getApplication();
                app.initServices();
                b.f.a.b.j1.r downloadRequest = app.mediaManager.getDownloadRequest(itemModel.uri);
                b0 mediaSource;
                // A downloaded copy takes priority over streaming the URI.
                if (downloadRequest != null) {
                    mediaSource = n.a(downloadRequest, mediaSourceFactory);
                } else {
                    // The content type is inferred from the URI: 0 is DASH, 1 is SmoothStreaming,
                    // 2 is HLS and 3 is progressive; any other value throws.
                    int type = e0.R(itemModel.uri);
                    switch (type) {
                        case 2:
                            HlsMediaSource.Factory hlsMediaSourceFactory =
                                new HlsMediaSource.Factory(mediaSourceFactory);
                            // Store the label on the factory while it is still unused.
                            t.x(!hlsMediaSourceFactory.j);
                            hlsMediaSourceFactory.k = itemModel.label;
                            mediaSource = hlsMediaSourceFactory.b(itemModel.uri);
                            break;
                        case 1:
                            SsMediaSource.Factory ssMediaSourceFactory =
                                new SsMediaSource.Factory(mediaSourceFactory);
                            t.x(!ssMediaSourceFactory.i);
                            ssMediaSourceFactory.j = itemModel.label;
                            mediaSource = ssMediaSourceFactory.b(itemModel.uri);
                            break;
                        case 0:
                            DashMediaSource.Factory dashMediaSourceFactory =
                                new DashMediaSource.Factory(mediaSourceFactory);
                            t.x(!dashMediaSourceFactory.i);
                            dashMediaSourceFactory.j = itemModel.label;
                            mediaSource = dashMediaSourceFactory.b(itemModel.uri);
                            break;
                        case 3:
                            String label = itemModel.label;
                            t.x(true);
                            Uri uri = itemModel.uri;
                            mediaSource =
                                new f0(
                                    uri,
                                    mediaSourceFactory,
                                    new b.f.a.b.g1.f_2(),
                                    b.f.a.b.e1.n.a,
                                    new w(),
                                    /* customCacheKey= */ null,
                                    /* continueLoadingCheckIntervalBytes= */ 1048576,
                                    label);
                            break;
                        default:
                            throw new IllegalStateException("Unsupported type: " + type);
                    }
                }
                mediaSources[i] = mediaSource;
            }
            // A single source is used as it is; several are joined so that groupId can select one
            // window.
            if(sourceCount==1){
                mediaSource =mediaSources[sourceCount - 1];
            }else {
                mediaSource = new b.f.a.b.l1.t( mediaSources);
            }

            player.L(mediaSource, true, true);
            // Seeks to the chosen source at playbackPosition before playback starts.
            player.i(itemList.groupId, playbackPosition);
            player.d(true);
            binding.playerView.p();
            btnPause.requestFocus();
            updateSelectTracksButton();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if (player == null && stoppedPosition != -9223372036854775807L) {
            initializePlayer(vodItemList, stoppedPosition);
        }
        if (binding.playerView != null) {
            binding.playerView.m();
        }
    }
    @Override
    public void onPause() {
        // Saves progress on pause and again on stop, so the last position survives either path.
        super.onPause();
        savePlaybackProgress();
    }
    @Override
    public void onStop() {
        super.onStop();
        if (binding.playerView != null) {
            binding.playerView.l();
            savePlaybackProgress();

        }
        if (player != null) {
            vodItemList.groupId = player.E();
            stoppedPosition = player.H();
        }
        // Release runs even if the view is missing, so the player never outlives onStop.
        releasePlayer();
    }
    public final void releasePlayer() {
        if (player != null) {
            b.f.a.b.n1.c_2 trackSelector = this.trackSelector;
            if (trackSelector != null) {
                // Keeps the track selector's parameters so the next initializePlayer reuses them.
                trackSelectorParameters = trackSelector.d();
            }
            player.M();
            player = null;
            mediaSource = null;
            this.trackSelector = null;
        }
    }

    public final void updateSelectTracksButton() {
        selectTracksButton.setEnabled(player != null && TrackSelectionDialog.isSupported(
            trackSelector));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class PlaybackErrorMessageProvider implements k_2<a0> {
        @Override
        public Pair<Integer, String> a(a0 e) {
            String errorString = getString(R.string.error_generic);
            // Only renderer errors (type 1) get a specific message; all others show the generic
            // one.
            if (e.b == 1) {
                t.x(e.b == 1);
                Throwable rendererError = e.f;
                t.u(rendererError);
                Exception cause = (Exception) rendererError;
                if (cause instanceof b.f.a.b.h1.f_2.a) {
                    // Special case for decoder initialization failures.
                    b.f.a.b.h1.f_2.a decoderInitializationException = (b.f.a.b.h1.f_2.a) cause;
                    // A null d means no decoder was chosen, so the message reports a query
                    // failure, a missing secure decoder or a missing decoder.
                    if (decoderInitializationException.d == null) {
                        if (decoderInitializationException.getCause() instanceof b.f.a.b.h1.h_2.c_2) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.c) {
                            errorString =
                                getString(R.string.error_no_secure_decoder, decoderInitializationException.b);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.b);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.d.a);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }
}
