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

import c.a.a.a.a.m;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.player.PlayerActivity;
import com.britetro.snaplive.ui.trailerplayer.YouTubePlayerActivity;

import d.w.t;

import java.util.ArrayList;

public class MovieDetailsActivity extends DataBindingActivity implements DetailView {
    public ViewModelFactory viewModelFactory;
    public DetailViewModel viewModel2;
    public BaseMovieInfoBinding binding2;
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
        viewModel2 = m.V(this, viewModelFactory).get(DetailViewModel.class);
        return viewModel2;
    }

    @Override
    public void hideLoading() {
        if (movie == null) return;
        Intent intent = new Intent(this, YouTubePlayerActivity.class);
        intent.putExtra("trailer_link", movie.trailer);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel2.setView(this);
        this.binding2 = (BaseMovieInfoBinding) binding;

        String movieObject = getIntent().getStringExtra("MOVIE_OBJECT");
        if (movieObject != null) {
            // Request the movie details for the given id
            DetailViewModel detailViewModel = this.viewModel2;
            // The loading flag is cleared when the result or the error arrives.
            detailViewModel.setLoading(true);
            g.a.p.b_2 disposables = detailViewModel.disposables;
            ContentRepository repository = detailViewModel.repository;
            // The request is added to the view model's disposable container so it can be cancelled
            // together with the view model's other work. The result is delivered on the UI
            // scheduler.
            disposables.c(repository.getMovieList(repository.fetchJson(FetchMode.MODE_MOVIES_INFO.value, "movie_id", movieObject))
                    .f(detailViewModel.scheduler.io()).b(detailViewModel.scheduler.ui())
                    .c(info -> detailViewModel.onDetailsLoaded(info), error -> detailViewModel.onDetailsError(error)));
            // The movie field stays null until this state emits; the button handlers do nothing before then.
            viewModel2.movieDetailState.observe(this, this::showMovie);
        }
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void showError() {
        if (movie == null) return;
        // The player setting selects the target: 0 is the built-in player, 1 and 2 are external
        // packages. For any other value nothing happens.
        switch (viewModel2.repository.getPlayerMovies()) {
            case 0:
                ArrayList<PlaybackSource> sourceList = new ArrayList<>();
                // The {user} and {pass} placeholders in the stream address are replaced, as plain
                // text, with the stored credentials.
                sourceList.add(new PlaybackSource(Uri.parse
                        (movie.stream.replace("{user}", this.viewModel2.repository.getUsername())
                                .replace("{pass}", this.viewModel2.repository.getPassword())),
                        movie.title, movie.id));
                SourceGroup group = new SourceGroup(0, sourceList);
                Intent intent = PlayerActivity.getStartIntent(this);
                intent.putExtra("VOD_ITEM_LIST", group);
                startActivity(intent);
                break;
            case 1:
                boolean isVLCInstalled = false;
                PackageManager manager = this.getPackageManager();
                try {
                    // A NameNotFoundException means the package is absent. In that case the
                    // package name is handed to t.N0 instead of opening the stream.
                    manager.getPackageInfo("com.mxtech.videoplayer.ad", PackageManager.GET_ACTIVITIES);
                    isVLCInstalled = true;
                } catch (PackageManager.NameNotFoundException ignored) {

                }
                if (isVLCInstalled) {
                    t.U0(this,
                            Uri.parse(movie.stream.replace("{user}", this.viewModel2.repository.getUsername()).replace("{pass}", this.viewModel2.repository.getPassword())));
                } else {
                    t.N0(this, "com.mxtech.videoplayer.ad");
                }
                break;
            case 2:
                PackageManager myManager = this.getPackageManager();
                boolean isMXInstalled = false;
                try {
                    myManager.getPackageInfo("org.videolan.vlc", PackageManager.GET_ACTIVITIES);
                    isMXInstalled = true;
                } catch (PackageManager.NameNotFoundException ignored) {

                }
                if (isMXInstalled) {
                    t.W0(this,
                            Uri.parse(movie.stream.replace("{user}", this.viewModel2.repository.getUsername()).replace("{pass}", this.viewModel2.repository.getPassword())));
                } else {
                    t.N0(this, "org.videolan.vlc");
                }

                break;
        }

    }

    @Override
    public void showLoading() {
        // Toggle the favourite state of the movie
        if (movie == null) return;
        String movieId = movie.id;
        // The favourite flag toggles through updateMovieFavorite, with 1 meaning marked and 0 meaning
        // unmarked. The button then shows the opposite action.
        if (viewModel2.repository.isMovieFavorite(movieId)) {
            viewModel2.repository.updateMovieFavorite(0, movieId);
            binding2.playButton.setText(getResources().getString(R.string.add_fav));
        } else {
            viewModel2.repository.updateMovieFavorite(1, movieId);
            binding2.playButton.setText(getResources().getString(R.string.remove_fav));
        }

    }

    public void showMovie(VodInfo movie) {
        this.movie = movie;
        // Focus starts on the play button (the binding's favoriteButton field) once details arrive, so
        // a remote user lands on an actionable control.
        binding2.favoriteButton.requestFocus();
        // A missing or empty trailer keeps the trailer button in its layout default visibility (gone).
        if (this.movie.trailer != null && !this.movie.trailer.isEmpty()) {
            binding2.trailerButton.setVisibility(View.VISIBLE);
        }
        String movieId = this.movie.id;
        if (viewModel2.repository.isMovieFavorite(movieId)) {
            binding2.playButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            binding2.playButton.setText(getResources().getString(R.string.add_fav));
        }

    }


}
