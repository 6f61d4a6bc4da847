/*
 * Builds the home screen for the level whose key arrives in the LEVEL_KEY extra, showing one
 * shared horizontal item list whose adapter is swapped as different section buttons gain focus.
 * onCreate links the presenter to this view, starts loading latest items, channels and movie and
 * series categories, and observes the presenter's live data. Each emission either builds a new
 * card adapter or refills an injected adapter in place. The show and open methods implement the
 * HomeDataView callbacks: they swap the list adapter or start other screens. onResume reloads the
 * latest items at most once per refresh window, and the back key asks for confirmation instead of
 * leaving.
 */
package com.britetro.snaplive.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.HomeBinding;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.ui.cards.MovieAdapter;
import app.ui.cards.TrendAdapter;
import app.ui.home.TrendsFocusListener;
import app.ui.home.MovieCategoriesFocusListener;
import app.ui.home.DialogDismissListener;
import app.ui.home.ExitDialogListener;
import app.ui.home.LiveButtonFocusListener;
import app.ui.home.LatestMoviesFocusListener;
import app.ui.home.LevelButtonFocusListener;
import app.ui.home.HomeDataPresenter;
import app.ui.home.HomeDataView;
import app.ui.home.LiveAdapter;
import app.ui.home.SearchButtonFocusListener;
import app.ui.home.MoviesFilteredAdapter;
import app.ui.home.LatestSeriesFocusListener;
import app.ui.home.SeriesCategoriesFocusListener;
import app.util.ViewModelFactory;
import app.iptv.model.ChannelModel;
import app.iptv.model.ContentType;
import app.iptv.model.FilterKey;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.level.LevelActivity;
import com.britetro.snaplive.ui.live.LiveActivity;
import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;
import com.britetro.snaplive.ui.settings.SettingsActivity;
import com.britetro.snaplive.utils.SpeedyLinearLayoutManager;

import java.util.Date;
import java.util.List;

/**
 * The layout manager, view model factory and the channel and category adapters are never assigned
 * in this class, so they must be set from outside before onCreate runs; the three card adapters
 * are created here, and only when their live data emits.
 */
public class MainActivity extends DataBindingActivity implements HomeDataView {
    public SpeedyLinearLayoutManager layoutManager;
    /**
     * Read from the LEVEL_KEY extra in onCreate and passed on to the live screen; when it is null,
     * onCreate does nothing beyond the base setup and setView.
     */
    public String levelKey;
    public LiveAdapter channelAdapter;
    /**
     * The latest movies, latest series and trends adapters stay null until their live data first
     * emits. Each emission creates a new adapter object, so a list already showing the old one
     * keeps it until that section is shown again.
     */
    public MovieAdapter latestMoviesAdapter;
    public TrendAdapter trendsAdapter;
    public MoviesFilteredAdapter movieCategoryAdapter;
    public MoviesFilteredAdapter seriesCategoryAdapter;
    public app.series.list.SeriesAdapter latestSeriesAdapter;
    public ViewModelFactory viewModelFactory;
    public HomeBinding binding;
    public HomeDataPresenter viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The presenter is stored in viewModel as well as returned, because the rest of this class
        // reaches it only through that field.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeDataPresenter.class);
        return this.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class holds the binding as a general type; this cast gives the home layout's
        // typed views that every other method uses.
        this.binding = (HomeBinding) super.binding;
        // Registers this activity as the presenter's view before any load is started.
        viewModel.setView(this);
        levelKey = getIntent().getStringExtra("LEVEL_KEY");
        if (levelKey != null) {
            if (levelKey.equals(ChannelModel.TYPE_FAMILY.value))
                viewModel.loadChannels();
            // The one list serves every section, so it gets a horizontal layout, a default item
            // animator and a fixed size once here, not per section.
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.mItemsRecyclerView.setLayoutManager(layoutManager);
            binding.mItemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.mItemsRecyclerView.setHasFixedSize(true);
            viewModel.loadLatest();
            viewModel.loadChannels();
            // Load the movie and series categories of this level
            viewModel.disposables.add(viewModel.repository.getCategoryItems(ContentType.TYPE_MOVIE.value, levelKey)
                    .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
                    .subscribe(categories -> viewModel.setMovieCategories(categories), HomeDataPresenter::logMovieCategoriesError));
            // Both category queries run on the io scheduler and deliver on the ui scheduler;
            // errors go to the presenter's log methods, and each subscription joins the
            // presenter's disposables.
            viewModel.disposables.add(viewModel.repository.getCategoryItems(ContentType.TYPE_SERIES.value, levelKey)
                    .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui())
                    .subscribe(categories -> viewModel.setSeriesCategories(categories), HomeDataPresenter::logSeriesCategoriesError));
            // Each emission binds a new adapter to the shared poster, title and description views;
            // it is not attached to the list here, only when its section is shown.
            this.viewModel.latestMovies.observe(this, cards -> this.latestMoviesAdapter = new MovieAdapter(cards, this.binding.mPosterImage, this.binding.mCardTitleText, this.binding.mCardDescriptionText));
            this.viewModel.latestSeries.observe(this, cards -> this.latestSeriesAdapter = new app.series.list.SeriesAdapter(cards, this.binding.mPosterImage, this.binding.mCardTitleText, this.binding.mCardDescriptionText));
            this.viewModel.banners.observe(this, cards -> this.trendsAdapter = new TrendAdapter(cards, this.binding.mPosterImage, this.binding.mCardTitleText, this.binding.mCardDescriptionText));
            // Category and channel emissions refill the injected adapters in place rather than
            // replacing them.
            this.viewModel.movieCategories.observe(this, this::addMovieCategories);
            this.viewModel.seriesCategories.observe(this, this::addSeriesCategories);
            this.viewModel.channels.observe(this, this::addChannels);
            // Joins the user message and the general message with two spaces, so "Hi" and "News"
            // give "Hi  News"; setSelected lets a marquee-ellipsized TextView scroll.
            binding.mAnnouncementText.setText(String.format("%s  %s", this.viewModel.repository.getUserMessage(), this.viewModel.repository.getMessage()));
            binding.mAnnouncementText.setSelected(true);
            // Every section button gets its own focus listener, and each listener is given this
            // activity.
            binding.mLiveButton.setOnFocusChangeListener(new LiveButtonFocusListener(this));
            binding.mMovieCategoriesButton.setOnFocusChangeListener(new MovieCategoriesFocusListener(this));
            binding.mLatestMoviesButton.setOnFocusChangeListener(new LatestMoviesFocusListener(this));
            binding.mTrendsButton.setOnFocusChangeListener(new TrendsFocusListener(this));
            binding.mSeriesCategoriesButton.setOnFocusChangeListener(new SeriesCategoriesFocusListener(this));
            binding.mLatestSeriesButton.setOnFocusChangeListener(new LatestSeriesFocusListener(this));
            binding.mLevelButton.setOnFocusChangeListener(new LevelButtonFocusListener(this));
            binding.mSearchButton.setOnFocusChangeListener(new SearchButtonFocusListener(this));
            // Search and settings become visible only for the family level; other levels keep
            // their visibility from the layout.
            if (levelKey.equals(ChannelModel.TYPE_FAMILY.value)) {
                binding.mSearchButton.setVisibility(View.VISIBLE);
                binding.mSettingsButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored value is the earliest time of the next reload. With now at 1,000,000 ms the
        // stored value becomes 1,900,000 ms, so a resume at 1,500,000 ms skips the reload and one
        // at 2,000,000 ms reloads.
        long now = (new Date()).getTime();
        if(now > viewModel.repository.getLastUpdate()){
            //Update after 15min
            viewModel.repository.setLastUpdate(now+ (15 * 60 * 1000));
            viewModel.loadLatest();
        }
    }

    public final void clearAdapter() {
        binding.mItemsRecyclerView.setAdapter(null);
    }

    // Clears the items list of the given activity
    public static void clearRecycler(MainActivity activity) {
        activity.clearAdapter();
    }

    /**
     * The category adapters and the channel adapter are injected, not assigned in this
     * class. They must be set before the category and channel observers first fire, or these calls
     * dereference null.
     */
    public void addMovieCategories(List categories) {
        // Each emission replaces the row's items, so a repeated emission adds no duplicates.
        movieCategoryAdapter.categories.clear();
        movieCategoryAdapter.categories.addAll(categories);
        movieCategoryAdapter.notifyDataSetChanged();
    }

    public void addSeriesCategories(List categories) {
        seriesCategoryAdapter.categories.clear();
        seriesCategoryAdapter.categories.addAll(categories);
        seriesCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Channels are refilled the same way as categories, and then focus returns to the live button,
     * so every channel emission moves focus back there.
     */
    public void addChannels(List channels) {
        channelAdapter.channels.clear();
        this.channelAdapter.channels.addAll(channels);
        channelAdapter.notifyDataSetChanged();
        binding.mLiveButton.requestFocus();
    }

    @Override
    public void showSeriesCategories() {
        // The adapter is swapped only when the series button does not hold focus; while it does,
        // the list keeps its current adapter. Focus moves into the list only if the row has items,
        // so an empty row leaves focus where it was.
        if (!binding.mSeriesCategoriesButton.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(this.seriesCategoryAdapter);
        }
        if (seriesCategoryAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void showMovieCategories() {
        // Same rule as the series categories, applied to the movie categories button and adapter.
        if (!binding.mMovieCategoriesButton.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(movieCategoryAdapter);
        }
        if (movieCategoryAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void showLatestMovies() {
        // Same rule as the series categories, using the adapter built from the latest movies
        // emission.
        if (!binding.mLatestMoviesButton.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(latestMoviesAdapter);
        }
        if (latestMoviesAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void openSearch() {
        // Opens the filtered list in search mode: FILTER_KEY carries the content search key and
        // FILTER_VALUE the literal "Search".
        Intent intent = FilteredMoviesActivity.getStartIntent(MainActivity.this);
        intent.putExtra("FILTER_VALUE", "Search");
        intent.putExtra("FILTER_KEY", FilterKey.CONTENT_SEARCH.value);
        startActivity(intent);
    }

    @Override
    public void showLatestSeries() {
        // Same rule as the series categories, using the adapter built from the latest series
        // emission.
        if (!binding.mLatestSeriesButton.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(latestSeriesAdapter);
        }
        if (latestSeriesAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void openSettings() {
        startActivity(SettingsActivity.getStartIntent(this));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. It inflates a custom dialog, sets the close,
        // message and title texts, and leaves the choice to the two button listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = MainActivity.this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_message, null);
        Button okButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogText = dialogView.findViewById(R.id.dialog_text);
        okButton.setText(getResources().getString(R.string.close));
        dialogText.setText(getResources().getString(R.string.exit_message));
        dialogTitle.setText(getResources().getString(R.string.close_app_title));
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // A transparent window background leaves only the inflated layout visible, with no default
        // dialog background behind it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // The listeners are attached after show, and each one is given this activity and the
        // dialog.
        okButton.setOnClickListener(new ExitDialogListener(MainActivity.this, alertDialog));
        cancelButton.setOnClickListener(new DialogDismissListener(MainActivity.this, alertDialog));

    }

    @Override
    public void openLive() {
        Intent intent = LiveActivity.getStartIntent(this);
        // The live screen gets the same level key that this screen was opened with.
        intent.putExtra("LEVEL_KEY", levelKey);
        startActivity(intent);
    }

    @Override
    public void openLevelSelection() {
        startActivity(LevelActivity.newIntent(MainActivity.this));
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void showTrends() {
        // Same rule as the series categories, using the adapter built from the banners emission.
        if (!binding.mTrendsButton.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(this.trendsAdapter);
        }
        if (trendsAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }
}
