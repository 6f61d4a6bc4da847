/*
 * Shows movie sections in a vertical list, with the FILTER_KEY and FILTER_VALUE extras choosing
 * what the view model loads. onCreate starts the load first, then hands the cover image to the
 * adapter, attaches the list and observes viewModel.sections so each emission is appended.
 * layoutManager, adapter and viewModelFactory are never assigned here, so they must be set before
 * onCreate runs.
 */
package com.britetro.snaplive.ui.movies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.BaseMoviesBinding;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.ui.cards.MoviesViewModel;
import app.ui.home.HomeAdapter;
import app.util.ViewModelFactory;
import app.iptv.model.ChannelModel;
import app.iptv.model.FilterKey;

import com.britetro.snaplive.R;

import java.util.List;

public class MoviesActivity extends DataBindingActivity {

    public LinearLayoutManager layoutManager;
    public BaseMoviesBinding contentBinding;
    public HomeAdapter adapter;
    public ViewModelFactory viewModelFactory;

    public MoviesViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movies;
    }

    @Override
    public BaseViewModel createViewModel() {
        // viewModel is assigned only here, and onCreate calls viewModel.setView right after
        // super.onCreate, so this must already have run by then.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }

    /**
     * Appends rather than replaces, so every emission of sections adds to what is already
     * listed.
     */
    public void appendMovies(List groups) {
        adapter.sections.addAll(groups);
        // Notify the adapter's observers that the data changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass holds the binding under its general type; the cast gives typed access to
        // coverImage and moviesList.
        contentBinding = (BaseMoviesBinding) binding;
        viewModel.setView(this);
        Intent intent = getIntent();
        // A missing FILTER_KEY falls back to FilterKey.CONTENT_MOVIES_CATEGORY.value. A key that
        // matches no case below loads nothing, yet the list is still attached and observed.
        int filterKey = intent.getIntExtra("FILTER_KEY", FilterKey.CONTENT_MOVIES_CATEGORY.value);
        String filterValue = intent.getStringExtra("FILTER_VALUE");
        switch (filterKey) {
            case 7:
                // This case needs a LEVEL_KEY extra; without one nothing is loaded and the list
                // stays empty. The level key replaces the family type, and the filter value is an
                // empty string.
                String levelKey = intent.getStringExtra("LEVEL_KEY");
                if (levelKey != null) {
                    viewModel.loadSections(levelKey, FilterKey.CONTENT_MOVIES, "");
                }
                break;
            case 2:
                // Cases 2, 3 and 4 differ only in the FilterKey passed with FILTER_VALUE; all
                // three use ChannelModel.TYPE_FAMILY.value as the first argument.
                viewModel.loadSections(ChannelModel.TYPE_FAMILY.value, FilterKey.CONTENT_GENRE, filterValue);
                break;
            case 3:
                viewModel.loadSections(ChannelModel.TYPE_FAMILY.value, FilterKey.CONTENT_RATING, filterValue);
                break;
            case 4:
                viewModel.loadSections(ChannelModel.TYPE_FAMILY.value, FilterKey.CONTENT_YEAR, filterValue);
                break;

        }

        // Hands the screen's cover image view to the adapter before the adapter is attached to the
        // list.
        adapter.imageView = this.contentBinding.coverImage;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentBinding.moviesList.setLayoutManager(layoutManager);
        contentBinding.moviesList.setItemAnimator(new DefaultItemAnimator());
        contentBinding.moviesList.setAdapter(adapter);
        // Registered last, after the list has its layout manager, animator and adapter. Every
        // emission goes through appendMovies, so sections from later emissions add to those
        // already listed.
        viewModel.sections.observe(this, this::appendMovies);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MoviesActivity.class);
    }


}
