/*
 * Lists the series of one category in a vertical RecyclerView. onCreate reads the category id from
 * the "LEVEL_KEY" extra, fetches its series on the io scheduler and hands them to the view model
 * on the ui scheduler. It then wires up the list and observes viewModel.cards, and appendItems
 * adds every emission to the adapter. viewModelFactory, adapter and layoutManager are never
 * assigned here, so they must be set before createViewModel and onCreate use them.
 */
package com.britetro.snaplive.ui.series;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.SeriesListBaseBinding;
import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.ui.home.HomeAdapter;
import app.series.list.SeriesViewModel;
import app.util.ViewModelFactory;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;

import java.util.List;

public class SeriesActivity extends DataBindingActivity {

    public SeriesViewModel viewModel;
    public SeriesListBaseBinding layoutBinding;
    public ViewModelFactory viewModelFactory;
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public BaseViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series;
    }

    /**
     * Appends without clearing, so each emission of cards grows the list; notifyDataSetChanged
     * then redraws every row.
     */
    public void appendItems(List cards) {
        adapter.sections.addAll(cards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = (SeriesListBaseBinding) binding;
        viewModel.setView(this);
        String categoryId = getIntent().getStringExtra("LEVEL_KEY");
        // Without the extra nothing is fetched, and the list gets no layout manager or adapter.
        if (categoryId != null) {
            // load the series of the category in the background and hand them to the view model on the UI thread
            viewModel.disposables.add(viewModel.repository.fetchSeries(categoryId)
                    .doOnNext(SeriesViewModel::logCardsLoaded)
                    .subscribeOn(viewModel.scheduler.io())
                    .observeOn(viewModel.scheduler.ui())
                    .subscribe(viewModel::onCardsLoaded, SeriesViewModel::onLoadError));
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutBinding.recyclerView.setLayoutManager(layoutManager);
            layoutBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            layoutBinding.recyclerView.setAdapter(adapter);
            viewModel.cards.observe(this, this::appendItems);
        }
    }

}
