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
 * Exposes the home screen's text, image, filter layouts and item list. The scroll view,
 * guidelines, containers and progress view are accepted but not kept.
 */
public abstract class HomeBinding extends ViewDataBinding {
    
    public final TextView mTitleView;

    public final TextView mSubtitleView;

    public final TextView mDescriptionView;

    public final ImageView mPosterImage;

    public final ImageView mBackdropImage;

    public final LinearLayout mFilterLayout;

    public final LinearLayout mSortLayout;

    public final LinearLayout mTagLayout;

    public final LinearLayout mCategoryLayout;

    public final LinearLayout mGenreLayout;

    public final LinearLayout mYearLayout;

    public final ImageView mLogoImage;
    
    public final LinearLayout mActionLayout;

    public final RecyclerView mItemsRecyclerView;
    
    /**
     * Null until a variable is bound by a subclass.
     */
    public HomeDataPresenter mViewModel;
    
    /**
     * Subclasses must pass the views in exactly this order, since the fields are assigned by
     * position.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, TextView title, HorizontalScrollView contentLabels, TextView subtitle, TextView description, ImageView poster, Guideline guideTop, Guideline guideStart, Guideline guideEnd, Guideline guideBottom, LinearLayout linearLayout6, ImageView backdrop, LinearLayout filterLayout, LinearLayout sortLayout, LinearLayout tagLayout, LinearLayout categoryLayout, LinearLayout genreLayout, LinearLayout yearLayout, ImageView logo, LinearLayout actionLayout, ConstraintLayout constrReccLayout, ConstraintLayout playerLayout, RecyclerView recyclerView, SpinKitView progress) {
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = title;
        this.mSubtitleView = subtitle;
        this.mDescriptionView = description;
        this.mPosterImage = poster;
        this.mBackdropImage = backdrop;
        this.mFilterLayout = filterLayout;
        this.mSortLayout = sortLayout;
        this.mTagLayout = tagLayout;
        this.mCategoryLayout = categoryLayout;
        this.mGenreLayout = genreLayout;
        this.mYearLayout = yearLayout;
        this.mLogoImage = logo;
        this.mActionLayout = actionLayout;
        this.mItemsRecyclerView = recyclerView;
    }
}
