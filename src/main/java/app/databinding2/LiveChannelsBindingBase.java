/*
 * Holds the views of the live screen: eight control buttons, the controls layout and bottom bar,
 * and the title, time, duration and error texts. It also holds the search view, a poster, two
 * player views, three list views and an episode list. The constructor only stores each view it is
 * given, and viewModel is a plain field with no rebind attached in this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.live.LiveViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base binding for the live screen, holding the controls, lists and two player views.
 */
public abstract class LiveChannelsBindingBase extends ViewDataBinding {
    public final Button btnForward;
    public final Button btnNext;
    public final Button btnPause;
    public final Button btnPlay;
    public final Button btnPrevious;
    public final Button btnRewind;
    public final Button btnSettings;
    public final Button btnSubtitles;
    public final LinearLayout bottomBar;
    public final ListView categoryList;
    public final ListView channelList;
    public final ConstraintLayout controlsLayout;
    public final TextView durationText;
    public final TextView errorText;
    public final RecyclerView episodeList;
    public final ImageView posterView;
    public final PlayerView playerView;
    public final SearchView searchView;
    public final PlayerView secondPlayerView;
    public final ListView trackList;
    public final TextView timeText;
    public final TextView titleText;
    /**
     * Not final and not observed here; changing it alone updates no view.
     */
    public LiveViewModel viewModel;

    /**
     * The parameter order differs from the field order. Buttons come as play, pause, next,
     * previous, rewind, forward, subtitles, settings, and the lists come as channel, category,
     * episode, track. Several views share a type, so a swap would still compile; subclasses must
     * pass views in exactly this sequence.
     */
    public LiveChannelsBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnPlay, Button btnPause, Button btnNext, Button btnPrevious, Button btnRewind, Button btnForward, Button btnSubtitles, Button btnSettings, ConstraintLayout controlsLayout, TextView titleText, SearchView searchView, TextView timeText, LinearLayout bottomBar, TextView durationText, ImageView posterView, PlayerView playerView, PlayerView secondPlayerView, TextView errorText, ListView channelList, ListView categoryList, RecyclerView episodeList, ListView trackList) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlay = btnPlay;
        this.btnPause = btnPause;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnRewind = btnRewind;
        this.btnForward = btnForward;
        this.btnSubtitles = btnSubtitles;
        this.btnSettings = btnSettings;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.searchView = searchView;
        this.timeText = timeText;
        this.bottomBar = bottomBar;
        this.durationText = durationText;
        this.posterView = posterView;
        this.playerView = playerView;
        this.secondPlayerView = secondPlayerView;
        this.errorText = errorText;
        this.channelList = channelList;
        this.categoryList = categoryList;
        this.episodeList = episodeList;
        this.trackList = trackList;
    }
}
