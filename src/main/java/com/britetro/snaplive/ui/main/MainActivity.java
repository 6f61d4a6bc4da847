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

import app.databinding2.HomeBinding;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.ui.cards.MovieAdapter;
import app.ui.cards.SeriesAdapter;
import app.ui.home.SeriesFocusListener;
import app.ui.home.FirstRowFocusListener;
import app.ui.home.DialogDismissListener;
import app.ui.home.ExitDialogListener;
import app.ui.home.FavoritesFocusListener;
import app.ui.home.MovieFocusListener;
import app.ui.home.FocusRefreshListener;
import app.ui.home.HomeDataPresenter;
import app.ui.home.HomeDataView;
import app.ui.home.LiveAdapter;
import app.ui.home.MainFocusRefreshListener;
import app.ui.home.MoviesFilteredAdapter;
import app.ui.home.LiveFocusListener;
import app.ui.home.SecondRowFocusListener;
import app.util.ViewModelFactory;
import app.iptv.model.ChannelModel;
import app.iptv.model.ContentType;
import app.iptv.model.FilterKey;

import c.a.a.a.a.m;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.level.LevelActivity;
import com.britetro.snaplive.ui.live.LiveActivity;
import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;
import com.britetro.snaplive.ui.settings.SettingsActivity;
import com.britetro.snaplive.utils.SpeedyLinearLayoutManager;

import java.util.Date;
import java.util.List;

public class MainActivity extends DataBindingActivity implements HomeDataView {
    public SpeedyLinearLayoutManager layoutManager;
    public String levelKey;
    public LiveAdapter thirdRowAdapter;
    public MovieAdapter movieAdapter;
    public SeriesAdapter seriesAdapter;
    public MoviesFilteredAdapter firstRowAdapter;
    public MoviesFilteredAdapter secondRowAdapter;
    public app.series.list.SeriesAdapter liveAdapter;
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
        viewModel = m.V(this, viewModelFactory).get(HomeDataPresenter.class);
        return this.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (HomeBinding) super.binding;
        viewModel.setView(this);
        levelKey = getIntent().getStringExtra("LEVEL_KEY");
        // Without a LEVEL_KEY extra nothing is wired up: no layout manager, observers or focus
        // listeners are set. Every later show method would then act on unset adapters.
        if (levelKey != null) {
            // For the family level loadChannels runs here and again a few lines below, so channels
            // are requested twice.
            if (levelKey.equals(ChannelModel.TYPE_FAMILY.value))
                viewModel.loadChannels();
            layoutManager.setOrientation(0);
            binding.mItemsRecyclerView.setLayoutManager(layoutManager);
            binding.mItemsRecyclerView.setItemAnimator(new d.s.d.m());
            binding.mItemsRecyclerView.setHasFixedSize(true);
            viewModel.loadLatest();
            viewModel.loadChannels();
            // Load the movie and series categories of this level
            HomeDataPresenter moviePresenter = viewModel;
            String movieLevel = levelKey;
            moviePresenter.disposables.c(moviePresenter.repository.getCategoryItems(ContentType.TYPE_MOVIE.value, movieLevel)
                    .i(moviePresenter.scheduler.io()).f(moviePresenter.scheduler.ui())
                    .g(categories -> moviePresenter.setCategories(categories), HomeDataPresenter::logLoadError));
            HomeDataPresenter seriesPresenter = viewModel;
            String seriesLevel = levelKey;
            seriesPresenter.disposables.c(seriesPresenter.repository.getCategoryItems(ContentType.TYPE_SERIES.value, seriesLevel)
                    .i(seriesPresenter.scheduler.io()).f(seriesPresenter.scheduler.ui())
                    .g(categories -> seriesPresenter.setGenres(categories), HomeDataPresenter::logCardError));
            // These observers replace the adapter field on every emission but do not reattach it.
            // A list already shown keeps the old adapter until its section gains focus again.
            this.viewModel.questionCards.observe(this, cards -> this.movieAdapter = new MovieAdapter(cards, this.binding.mPosterImage, this.binding.mDescriptionView, this.binding.mSubtitleView));
            this.viewModel.guideItems.observe(this, cards -> this.liveAdapter = new app.series.list.SeriesAdapter(cards, this.binding.mPosterImage, this.binding.mDescriptionView, this.binding.mSubtitleView));
            this.viewModel.banners.observe(this, cards -> this.seriesAdapter = new SeriesAdapter(cards, this.binding.mPosterImage, this.binding.mDescriptionView, this.binding.mSubtitleView));
            this.viewModel.categories.observe(this, this::addFirstRowItems);
            this.viewModel.seriesCategories.observe(this, this::addSecondRowItems);
            this.viewModel.channels.observe(this, this::addThirdRowItems);
            binding.mTitleView.setText(String.format("%s  %s", this.viewModel.repository.getUserMessage(), this.viewModel.repository.getMessage()));
            binding.mTitleView.setSelected(true);
            binding.mTagLayout.setOnFocusChangeListener(new FavoritesFocusListener(this));
            binding.mCategoryLayout.setOnFocusChangeListener(new FirstRowFocusListener(this));
            binding.mFilterLayout.setOnFocusChangeListener(new MovieFocusListener(this));
            binding.mActionLayout.setOnFocusChangeListener(new SeriesFocusListener(this));
            binding.mYearLayout.setOnFocusChangeListener(new SecondRowFocusListener(this));
            binding.mSortLayout.setOnFocusChangeListener(new LiveFocusListener(this));
            binding.mBackdropImage.setOnFocusChangeListener(new FocusRefreshListener(this));
            binding.mGenreLayout.setOnFocusChangeListener(new MainFocusRefreshListener(this));
            if (levelKey.equals(ChannelModel.TYPE_FAMILY.value)) {
                binding.mGenreLayout.setVisibility(View.VISIBLE);
                binding.mLogoImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Last update is stored as the next allowed refresh time, not the time of the last
        // refresh. Any resume after that moment reloads the latest items and pushes the deadline
        // 15 minutes ahead. For example, a resume at 1,000,000 ms stores 1,900,000, so resumes
        // before then skip the reload.
        long milli = (new Date()).getTime();
        if(milli > viewModel.repository.getLastUpdate()){
            //Update after 15min
            viewModel.repository.setLastUpdate(milli+ (15 * 60 * 1000));
            viewModel.loadLatest();
        }
    }

    /**
     * Detaching the adapter before setting a new one ensures the list never shows rows from the
     * previous section during the swap.
     */
    public final void clearAdapter() {
        binding.mItemsRecyclerView.setAdapter(null);
    }

    // Clears the items list of the given activity
    public static void clearRecycler(MainActivity activity) {
        activity.clearAdapter();
    }

    /**
     * The first and second row adapters and the third row adapter are never assigned in this
     * class. They must be set before the category and channel observers first fire, or these calls
     * dereference null.
     */
    public void addFirstRowItems(List childIds) {
        // Each emission replaces the row's items, so a repeated emission adds no duplicates.
        firstRowAdapter.movies.clear();
        firstRowAdapter.movies.addAll(childIds);
        firstRowAdapter.notifyDataSetChanged();
    }

    public void addSecondRowItems(List childIds) {
        secondRowAdapter.movies.clear();
        secondRowAdapter.movies.addAll(childIds);
        secondRowAdapter.notifyDataSetChanged();
    }

    public void addThirdRowItems(List channels) {
        thirdRowAdapter.channels.clear();
        this.thirdRowAdapter.channels.addAll(channels);
        thirdRowAdapter.notifyDataSetChanged();
        // Focus moves to the tag section once channels arrive. Its focus listener then shows the
        // matching list.
        binding.mTagLayout.requestFocus();
    }

    @Override
    public void showMovies() {
        // While the section keeps focus the adapter is not swapped again. Focus can return to the
        // section several times without rebuilding the list each time.
        if (!binding.mYearLayout.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(this.secondRowAdapter);
        }
        // Focus moves into the list only when it has items. An empty list would otherwise take
        // focus with nothing to select.
        if (secondRowAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void showCards() {
        if (!binding.mCategoryLayout.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(firstRowAdapter);
        }
        if (firstRowAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void showProgress() {
        if (!binding.mFilterLayout.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(movieAdapter);
        }
        if (movieAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void showSeries() {
        Intent intent = FilteredMoviesActivity.getStartIntent(MainActivity.this);
        intent.putExtra("FILTER_VALUE", "Search");
        intent.putExtra("FILTER_KEY", FilterKey.CONTENT_SEARCH.value);
        startActivity(intent);
    }

    @Override
    public void showError() {
        if (!binding.mSortLayout.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(liveAdapter);
        }
        if (liveAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }

    @Override
    public void showBanners() {
        startActivity(SettingsActivity.getStartIntent(this));
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater2 = MainActivity.this.getLayoutInflater();
        // The custom layout supplies its own buttons, so the builder gets no positive or negative
        // buttons. The window background is cleared so only the layout's own shape is visible.
        final View dialogView2 = inflater2.inflate(R.layout.dialog_message, null);
        Button okButton2 = (Button) dialogView2.findViewById(R.id.yes_button);
        Button cancelButton2 = (Button) dialogView2.findViewById(R.id.cancel_button);
        TextView dialog_title2 = (TextView) dialogView2.findViewById(R.id.dialog_title);
        TextView dialog_text2 = (TextView) dialogView2.findViewById(R.id.dialog_text);
        okButton2.setText(getResources().getString(R.string.close));
        dialog_text2.setText(getResources().getString(R.string.exit_message));
        dialog_title2.setText(getResources().getString(R.string.close_app_title));
        builder2.setView(dialogView2);
        AlertDialog alertDialog2 = builder2.create();
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();
        // Listeners are attached after show(). The dialog is passed in so each listener can act on
        // this particular instance.
        okButton2.setOnClickListener(new ExitDialogListener(MainActivity.this, alertDialog2));
        cancelButton2.setOnClickListener(new DialogDismissListener(MainActivity.this, alertDialog2));

    }

    @Override
    public void showEmpty() {
        Intent intent = LiveActivity.getStartIntent(this);
        // The live screen gets the same level this screen was opened with. It may be null if the
        // extra was absent.
        intent.putExtra("LEVEL_KEY", levelKey);
        startActivity(intent);
    }

    @Override
    public void hideProgress() {
        startActivity(LevelActivity.newIntent(MainActivity.this));
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void showChannels() {
        if (!binding.mActionLayout.isFocused()) {
            clearAdapter();
            binding.mItemsRecyclerView.setAdapter(this.seriesAdapter);
        }
        if (seriesAdapter.getItemCount() > 0)
            binding.mItemsRecyclerView.requestFocus();
    }
}
