/*
 * Shows one movie's details, loaded by the id in the MOVIE_OBJECT extra, and lets the user play
 * it, play its trailer or toggle it as a favourite. onCreate starts the detail request through the
 * DetailViewModel's repository and observes movieDetailState. showMovie then stores the VodInfo
 * and sets focus, trailer visibility and the favourite label. playMovie, playTrailer and
 * toggleFavorite return early while movie is null. playMovie picks a player from a stored setting:
 * 0 for the in-app player, and 1 or 2 for one of two external packages.
 */
package com.britetro.snaplive.ui.movie_details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.data.ContentRepository;
import app.vod.model.PlaybackSource;
import app.vod.model.SourceGroup;
import app.iptv.response.vod.VodInfo;
import app.databinding2.BaseMovieInfoBinding;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.ui.details.DetailView;
import app.ui.details.DetailViewModel;
import app.util.ViewModelFactory;
import app.iptv.model.FetchMode;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.player.PlayerActivity;
import com.britetro.snaplive.ui.trailerplayer.YouTubePlayerActivity;

import d.w.t;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class MovieDetailsActivity extends DataBindingActivity implements DetailView {
    public ViewModelFactory viewModelFactory;
    public DetailViewModel viewModel;
    public BaseMovieInfoBinding binding;
    public VodInfo movie;


    public static Intent createIntent(Context context) {
        return new Intent(context, MovieDetailsActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_details;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The view model is stored in a field as well as returned, because every handler below
        // reaches the repository through it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel.class);
        return viewModel;
    }

    @Override
    public void playTrailer() {
        if (movie == null) return;
        // The movie's trailer value goes to the trailer player activity under the trailer_link
        // extra.
        Intent intent = new Intent(this, YouTubePlayerActivity.class);
        intent.putExtra("trailer_link", movie.trailer);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is set before the request starts, and the base binding is cast to this layout's
        // typed binding.
        viewModel.setView(this);
        this.binding = (BaseMovieInfoBinding) super.binding;

        String movieId = getIntent().getStringExtra("MOVIE_OBJECT");
        if (movieId != null) {
            // Request the movie details for the given id
            DetailViewModel detailViewModel = this.viewModel;
            // The loading flag is cleared when the result or the error arrives.
            detailViewModel.setLoading(true);
            CompositeDisposable disposables = detailViewModel.disposables;
            ContentRepository repository = detailViewModel.repository;
            // The request is built from the movie-info fetch mode plus a movie_id parameter.
            // Results come back on the ui scheduler to onDetailsLoaded or onDetailsError, and the
            // subscription joins the view model's disposables.
            disposables.add(repository.getMovieInfo(repository.fetchJson(FetchMode.MODE_MOVIES_INFO.value, "movie_id", movieId))
                    .subscribeOn(detailViewModel.scheduler.io()).observeOn(detailViewModel.scheduler.ui())
                    .subscribe(info -> detailViewModel.onDetailsLoaded(info), error -> detailViewModel.onDetailsError(error)));
            // The movie field stays null until this state emits; the button handlers do nothing before then.
            viewModel.movieDetailState.observe(this, this::showMovie);
        }
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void playMovie() {
        if (movie == null) return;
        // The setting selects the player; a value other than 0, 1 or 2 matches no case, so nothing
        // plays.
        switch (viewModel.repository.getPlayerMovies()) {
            case 0:
                // For example, with username "a" and password "b", a stream of "s/{user}/{pass}/7"
                // becomes "s/a/b/7". The single source is wrapped in a SourceGroup and sent to the
                // player under VOD_ITEM_LIST.
                ArrayList<PlaybackSource> sourceList = new ArrayList<>();
                // The {user} and {pass} placeholders in the stream address are replaced, as plain
                // text, with the stored credentials.
                sourceList.add(new PlaybackSource(Uri.parse
                        (movie.stream.replace("{user}", this.viewModel.repository.getUsername())
                                .replace("{pass}", this.viewModel.repository.getPassword())),
                        movie.title, movie.id));
                SourceGroup group = new SourceGroup(0, sourceList);
                Intent intent = PlayerActivity.getStartIntent(this);
                intent.putExtra("VOD_ITEM_LIST", group);
                startActivity(intent);
                break;
            case 1:
                // Whether the package is installed is found by asking PackageManager for its info;
                // NameNotFoundException leaves the flag false. If it is found, t.U0 receives the
                // resolved address; if not, t.N0 receives the package name.
                boolean isMxInstalled = false;
                try {
                    getPackageManager().getPackageInfo("com.mxtech.videoplayer.ad", PackageManager.GET_ACTIVITIES);
                    isMxInstalled = true;
                } catch (PackageManager.NameNotFoundException ignored) {

                }
                if (isMxInstalled) {
                    t.U0(this,
                            Uri.parse(movie.stream.replace("{user}", this.viewModel.repository.getUsername()).replace("{pass}", this.viewModel.repository.getPassword())));
                } else {
                    t.N0(this, "com.mxtech.videoplayer.ad");
                }
                break;
            case 2:
                // Same check for the second external package; t.W0 receives the resolved address
                // when it is installed, and t.N0 receives the package name otherwise.
                boolean isVlcInstalled = false;
                try {
                    getPackageManager().getPackageInfo("org.videolan.vlc", PackageManager.GET_ACTIVITIES);
                    isVlcInstalled = true;
                } catch (PackageManager.NameNotFoundException ignored) {

                }
                if (isVlcInstalled) {
                    t.W0(this,
                            Uri.parse(movie.stream.replace("{user}", this.viewModel.repository.getUsername()).replace("{pass}", this.viewModel.repository.getPassword())));
                } else {
                    t.N0(this, "org.videolan.vlc");
                }

                break;
        }

    }

    @Override
    public void toggleFavorite() {
        // Toggle the favourite state of the movie
        if (movie == null) return;
        // The stored favourite state, not the button text, decides which way the toggle goes, so
        // the two cannot drift apart.
        String movieId = movie.id;
        // The favourite flag toggles through updateMovieFavorite, with 1 meaning marked and 0 meaning
        // unmarked. The button then shows the opposite action.
        if (viewModel.repository.isMovieFavorite(movieId)) {
            viewModel.repository.updateMovieFavorite(0, movieId);
            binding.movieFavoriteButton.setText(getResources().getString(R.string.add_fav));
        } else {
            viewModel.repository.updateMovieFavorite(1, movieId);
            binding.movieFavoriteButton.setText(getResources().getString(R.string.remove_fav));
        }

    }

    public void showMovie(VodInfo movie) {
        // Every emission replaces the stored details, and the play, trailer and favourite handlers
        // act on the latest one.
        this.movie = movie;
        // Focus starts on the play button once details arrive, so
        // a remote user lands on an actionable control.
        binding.moviePlayButton.requestFocus();
        // A missing or empty trailer keeps the trailer button in its layout default visibility (gone).
        if (this.movie.trailer != null && !this.movie.trailer.isEmpty()) {
            binding.trailerButton.setVisibility(View.VISIBLE);
        }
        // The label names the action the button will perform: remove when the movie is already a
        // favourite, add otherwise. This matches the text toggleFavorite sets.
        String movieId = this.movie.id;
        if (viewModel.repository.isMovieFavorite(movieId)) {
            binding.movieFavoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            binding.movieFavoriteButton.setText(getResources().getString(R.string.add_fav));
        }

    }


}
