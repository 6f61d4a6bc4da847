/*
 * Declares the home screen's binding. It keeps the announcement and card texts, the poster, the
 * menu buttons, the settings and level buttons and the row list as public fields, together with a
 * HomeDataPresenter slot. It holds no binding logic of its own; the superclass constructor
 * receives only the binding component, the root view and the count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.home.HomeDataPresenter;

/**
 * Exposes the home screen's texts, poster, menu buttons and row list. The scroll view,
 * guidelines, containers and progress view are accepted but not kept.
 */
public abstract class HomeBinding extends ViewDataBinding {
    
    public final TextView mAnnouncementText;

    public final TextView mCardDescriptionText;

    public final TextView mCardTitleText;

    public final ImageView mPosterImage;

    /**
     * The level and settings buttons are ImageViews, while the other menu buttons are
     * LinearLayouts.
     */
    public final ImageView mLevelButton;

    public final LinearLayout mLatestMoviesButton;

    public final LinearLayout mLatestSeriesButton;

    public final LinearLayout mLiveButton;

    public final LinearLayout mMovieCategoriesButton;

    public final LinearLayout mSearchButton;

    public final LinearLayout mSeriesCategoriesButton;

    public final ImageView mSettingsButton;
    
    public final LinearLayout mTrendsButton;

    public final RecyclerView mItemsRecyclerView;
    
    /**
     * No code in this class assigns it, so it starts null.
     */
    public HomeDataPresenter mViewModel;
    
    /**
     * The arguments are positional, so a subclass must pass views in exactly this order. The four
     * Guidelines and the runs of LinearLayouts share types, so a swap would still compile but
     * would store the wrong view in a field.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, TextView announcement, HorizontalScrollView buttonsLayout, TextView cardDescription, TextView cardTitle, ImageView poster, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, LinearLayout lastMovieDescription, ImageView levelButton, LinearLayout latestMoviesButton, LinearLayout latestSeriesButton, LinearLayout liveButton, LinearLayout movieCategoriesButton, LinearLayout searchButton, LinearLayout seriesCategoriesButton, ImageView settingsButton, LinearLayout trendsButton, ConstraintLayout menuLayout, ConstraintLayout menuLayoutBottom, RecyclerView recyclerView, SpinKitView spinKit) {
        super(bindingComponent, root, localFieldCount);
        this.mAnnouncementText = announcement;
        this.mCardDescriptionText = cardDescription;
        this.mCardTitleText = cardTitle;
        this.mPosterImage = poster;
        this.mLevelButton = levelButton;
        this.mLatestMoviesButton = latestMoviesButton;
        this.mLatestSeriesButton = latestSeriesButton;
        this.mLiveButton = liveButton;
        this.mMovieCategoriesButton = movieCategoriesButton;
        this.mSearchButton = searchButton;
        this.mSeriesCategoriesButton = seriesCategoriesButton;
        this.mSettingsButton = settingsButton;
        this.mTrendsButton = trendsButton;
        this.mItemsRecyclerView = recyclerView;
    }
}
