/*
 * Shows one series' details, lets the user pick a season and then an episode, and plays that
 * episode in the player chosen in the repository settings. onCreate reads the series id and starts
 * loading the series info on the io scheduler, and viewModel.setSeries receives the result on the
 * ui scheduler. It also observes viewModel.seriesDetails, and each emission reaches
 * showSeriesDetails, which builds the season and episode adapters and their click listeners.
 * Season clicks call showEpisodes, and episode clicks build stream uris from the current episode
 * list with the stored username and password.
 */
package com.britetro.snaplive.ui.series_details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.vod.model.Episode;
import app.vod.model.PlaybackSource;
import app.vod.model.SourceGroup;
import app.iptv.response.series.SeriesResponse;
import app.databinding2.SeriesDetailsBindingBase;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.questions.SeriesDetailsView;
import app.questions.SeriesDetailsViewModel;
import app.util.ViewModelFactory;
import app.iptv.model.FetchMode;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.player.PlayerActivity;
import com.britetro.snaplive.ui.trailerplayer.YouTubePlayerActivity;

import d.w.t;

import java.util.ArrayList;
import java.util.List;

public class SeriesDetailsActivity extends DataBindingActivity implements SeriesDetailsView {

    public SeriesDetailsViewModel viewModel;
    public SeriesDetailsBindingBase detailsBinding;
    public ViewModelFactory viewModelFactory;
    public EpisodeAdapter episodeAdapter;
    /**
     * Null until the first seriesDetails emission, which is why playTrailer checks it.
     */
    public SeriesResponse seriesDetail;
    /**
     * Set in onCreate only when the extra is present; toggleFavorite uses it as the repository
     * key.
     */
    public String seriesId;
    public SeasonAdapter seasonAdapter;


    @Override
    public BaseViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesDetailsViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_details;
    }

    @Override
    public void toggleFavorite() {

        // Flips the stored flag, writing 0 to remove and 1 to add, then sets the label to the
        // action the next click would take.
        if (viewModel.repository.isSeriesFavorite(seriesId)) {
            viewModel.repository.updateSeriesFavorite(0, seriesId);
            detailsBinding.favoriteButton.setText(getResources().getString(R.string.add_fav));
        } else {
            viewModel.repository.updateSeriesFavorite(1, seriesId);
            detailsBinding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        }

    }

    /**
     * Opens the trailer; seriesDetail is null until the series info has loaded, and then nothing happens.
     */
    @Override
    public void playTrailer() {
        if (seriesDetail == null) return;

        Intent intent = new Intent(this, YouTubePlayerActivity.class);
        intent.putExtra("trailer_link", seriesDetail.info.trailer);
        startActivity(intent);

    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * No extras are added, so callers must put the series id under "SERIES_OBJECT" or onCreate
     * loads nothing.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SeriesDetailsActivity.class);
    }


    public final void showEpisodes(List<Episode> episodes) {
        // The season's episode list is assigned as it is, and each call replaces the previous one.
        episodeAdapter.items = episodes;
        episodeAdapter.notifyDataSetChanged();
        // Clearing focus and then requesting it, in touch mode too, before setSelection(0) puts
        // the selection on the first episode after each season change.
        detailsBinding.episodeList.clearFocus();
        detailsBinding.episodeList.requestFocus();
        detailsBinding.episodeList.requestFocusFromTouch();
        detailsBinding.episodeList.setSelection(0);
    }

    /**
     * Runs on every emission of seriesDetails, rebuilding both adapters and listeners each time.
     */
    public final void showSeriesDetails(SeriesResponse response) {
        seriesDetail = response;

        // A missing or empty trailer keeps the trailer button hidden.
        if (response.info.trailer != null && !response.info.trailer.isEmpty()) {
            detailsBinding.trailerButton.setVisibility(View.VISIBLE);
        }

        if (response.info.director != null) {
            detailsBinding.directorLayout.setVisibility(View.VISIBLE);
        }

        // New adapters replace the old ones on every emission, so earlier rows and listeners are
        // dropped.
        episodeAdapter = new EpisodeAdapter(this);
        seasonAdapter = new SeasonAdapter(this, response.seasons);
        detailsBinding.episodeList.setAdapter(episodeAdapter);
        detailsBinding.seasonList.setAdapter(seasonAdapter);
        // position indexes response.seasons, the same list the season adapter shows.
        detailsBinding.seasonList.setOnItemClickListener((parent, view, position, id) -> {
            showEpisodes(response.seasons.get(position).episodes);
        });

        // The first season is shown by default; with no seasons the episode adapter keeps null
        // items and shows no rows.
        if (response.seasons != null && response.seasons.size() > 0) {
            showEpisodes(response.seasons.get(0).episodes);
        }
        detailsBinding.episodeList.setOnItemClickListener((parent, view, position, id) -> {

            // 0: built-in player, 1: MX Player, 2: VLC
            int playerType = viewModel.repository.getPlayerSeries();
            // Values other than 0, 1 and 2 match no case, so the click does nothing.
            switch (playerType) {
                case 0:
                    // Every episode of the shown season becomes a source, so the player gets the
                    // whole list along with the clicked position. With username u1 and password
                    // p1, a streamUrl ending in {user}/{pass}/7 ends in u1/p1/7.
                    ArrayList<PlaybackSource> playbackSources = new ArrayList<>();
                    for (Episode episode : episodeAdapter.items) {
                        playbackSources.add(new PlaybackSource(
                                Uri.parse(episode.streamUrl.replace("{user}", viewModel.repository.getUsername()).replace("{pass}", viewModel.repository.getPassword())),
                                episode.episodeName, episode.episodeName));
                    }
                    SourceGroup sourceGroup = new SourceGroup(position, playbackSources);
                    Intent intent = PlayerActivity.getStartIntent(this);
                    intent.putExtra("VOD_ITEM_LIST", sourceGroup);
                    startActivity(intent);
                    break;

                case 1:
                    String mxPackageName = "com.mxtech.videoplayer.ad";
                    // The result of t.w0 for this package name decides whether the episode uri
                    // goes to t.U0 or the package name goes to t.N0.
                    boolean installed = t.w0(this, mxPackageName);
                    if (installed) {
                        Uri uri = Uri.parse(episodeAdapter.items.get(position).streamUrl.replace("{user}", viewModel.repository.getUsername()).replace("{pass}", viewModel.repository.getPassword()));
                        t.U0(this, uri);
                    } else {
                        t.N0(this, mxPackageName);
                    }
                    break;

                case 2:
                    String vlcPackageName = "org.videolan.vlc";
                    // Same routing as case 1, with this package name and t.W0 for the uri.
                    boolean isInstalled = t.w0(this, vlcPackageName);
                    if (isInstalled) {
                        Uri uri = Uri.parse(episodeAdapter.items.get(position).streamUrl.replace("{user}", viewModel.repository.getUsername()).replace("{pass}", viewModel.repository.getPassword()));
                        t.W0(this, uri);
                    } else {
                        t.N0(this, vlcPackageName);
                    }
                    break;


            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setView(this);
        detailsBinding = (SeriesDetailsBindingBase) binding;
        // The "SERIES_OBJECT" extra holds the series id string; this local shadows the field,
        // which is set from it below.
        String seriesId = getIntent().getStringExtra("SERIES_OBJECT");
        if (seriesId != null) {
            this.seriesId = seriesId;
            viewModel.setLoading(true);
            // The subscription is kept in viewModel.disposables. fetchJson builds the request from
            // the series-info mode, the key "series_id" and the id; the result goes to setSeries
            // and errors go to onSeriesError.
            viewModel.disposables.add(viewModel.repository.getSeriesDetail(viewModel.repository.fetchJson(FetchMode.MODE_SERIES_INFO.value, "series_id", seriesId))
                    .subscribeOn(viewModel.scheduler.io())
                    .observeOn(viewModel.scheduler.ui())
                    .subscribe(viewModel::setSeries, viewModel::onSeriesError));
            // Details reach the screen only through this observer, which LiveData runs while the
            // activity is at least started.
            viewModel.seriesDetails.observe(this, this::showSeriesDetails);
            // The label shows the opposite action of the current state, matching the toggle in
            // toggleFavorite.
            if (viewModel.repository.isSeriesFavorite(seriesId)) {
                detailsBinding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
            } else {
                detailsBinding.favoriteButton.setText(getResources().getString(R.string.add_fav));
            }
        }

    }

}
