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
    public LiveViewModel viewModel;

    /**
     * Views are assigned by constructor position, so argument order must match subclass call
     * sites; a swap silently misroutes them.
     */
    public LiveChannelsBindingBase(Object bindingComponent, View root, int localFieldCount, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, ConstraintLayout constraintLayout, TextView textView, SearchView searchView2, TextView textView3, LinearLayout linearLayout, TextView textView4, ImageView imageView, PlayerView playerView2, PlayerView playerView3, TextView textView5, ListView listView, ListView listView2, RecyclerView recyclerView, ListView listView3) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlay = button;
        this.btnPause = button2;
        this.btnNext = button3;
        this.btnPrevious = button4;
        this.btnRewind = button5;
        this.btnForward = button6;
        this.btnSubtitles = button7;
        this.btnSettings = button8;
        this.controlsLayout = constraintLayout;
        this.titleText = textView;
        this.searchView = searchView2;
        this.timeText = textView3;
        this.bottomBar = linearLayout;
        this.durationText = textView4;
        this.posterView = imageView;
        this.playerView = playerView2;
        this.secondPlayerView = playerView3;
        this.errorText = textView5;
        this.channelList = listView;
        this.categoryList = listView2;
        this.episodeList = recyclerView;
        this.trackList = listView3;
    }
}
