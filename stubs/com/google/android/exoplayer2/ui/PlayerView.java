// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.ui.PlayerView. A FrameLayout that
// draws no video; it keeps the player and resize mode, shows the error message provider's text for
// the player's error in one plain TextView over the view, and acts as the
// playback controller: its child views with the ids exo_controller, exo_play, exo_pause,
// exo_next and exo_prev (looked up by name in the app's resources) show/hide and drive the player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

public class PlayerView extends FrameLayout {
    private final Player.EventListener componentListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlayPause();
            updateErrorMessage();
        }
    };
    private final TextView errorMessageView;
    private SimpleExoPlayer player;
    private boolean useController = true;
    private boolean controllerVisible;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    private ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        errorMessageView = new TextView(context);
        errorMessageView.setTextColor(Color.WHITE);
        errorMessageView.setVisibility(View.GONE);
        addView(errorMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onClick("exo_play", v -> dispatchPlayWhenReady(true));
        onClick("exo_pause", v -> dispatchPlayWhenReady(false));
        onClick("exo_next", v -> next());
        onClick("exo_prev", v -> previous());
        setControllerVisible(false);
        errorMessageView.bringToFront();
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Unlike the library, neither the calling thread nor the player's looper is checked.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        updatePlayPause();
        updateErrorMessage();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            setControllerVisible(false);
        }
    }

    public void setErrorMessageProvider(ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {
        // The shown text is not refreshed here, only on the next state change or setPlayer; the
        // library refreshes it at once.
        this.errorMessageProvider = errorMessageProvider;
    }

    /** The message the view would show for the player's current error, or null. */
    public String getErrorMessage() {
        ExoPlaybackException error = player == null ? null : player.getPlaybackError();
        return error == null || errorMessageProvider == null ? null : errorMessageProvider.getErrorMessage(error).second;
    }

    private void updateErrorMessage() {
        String message = getErrorMessage();
        errorMessageView.setText(message);
        errorMessageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /**
     * Only stored; the library passes the mode on to its content frame.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /**
     * Stays shown until useController is turned off: no hide timeout runs and touches do not
     * toggle it, while the library's controller hides after 5 s by default.
     */
    public void showController() {
        if (useController && player != null) {
            setControllerVisible(true);
        }
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    /** The controller's media keys. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        if (!useController || player == null) {
            return false;
        }
        int keyCode = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0;
        // Fast-forward and rewind keys are not handled, unlike the library's controller.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (down) {
                    dispatchPlayWhenReady(!player.getPlayWhenReady());
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (down) {
                    dispatchPlayWhenReady(true);
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (down) {
                    dispatchPlayWhenReady(false);
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                if (down) {
                    next();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (down) {
                    previous();
                }
                return true;
            default:
                return false;
        }
    }

    /** Nothing to resume, no surface is drawn. */
    public void onResume() {
    }

    public void onPause() {
    }

    private void dispatchPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    private void next() {
        // Steps to index + 1 only, ignoring repeat mode and shuffle order, which the library
        // follows through the player's next window index.
        if (player != null && player.getCurrentWindowIndex() + 1 < player.getCurrentTimeline().getWindowCount()) {
            player.seekTo(player.getCurrentWindowIndex() + 1, C.TIME_UNSET);
        }
    }

    /** The previous window within the first 3 s of a window, else the start of this one. */
    private void previous() {
        if (player == null) {
            return;
        }
        if (player.getCurrentWindowIndex() > 0 && player.getCurrentPosition() <= 3000) {
            player.seekTo(player.getCurrentWindowIndex() - 1, C.TIME_UNSET);
        } else {
            player.seekTo(player.getCurrentWindowIndex(), 0);
        }
    }

    private void setControllerVisible(boolean visible) {
        controllerVisible = visible;
        View controller = findByName("exo_controller");
        if (controller != null) {
            controller.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void updatePlayPause() {
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED;
        View play = findByName("exo_play");
        View pause = findByName("exo_pause");
        if (play != null) {
            play.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pause != null) {
            pause.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    private void onClick(String idName, View.OnClickListener listener) {
        View view = findByName(idName);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    private View findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }
}
