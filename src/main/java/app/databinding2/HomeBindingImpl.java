/*
 * Binds the home screen: it shows the presenter's current card movie, toggles a loading overlay
 * from the presenter's loading flag, and routes nine menu buttons to navigation calls on the
 * presenter's view. Changes arrive through setVariable for the presenter and through onFieldChange
 * for the two observables registered in slots 0 and 1, and each sets a bit in dirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. Clicks come back through onPositionClick with the position each
 * PositionClickListener was built with.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

import app.base.BaseViewModel;
import app.database.model.VodItem;
import app.ui.home.HomeDataPresenter;
import app.ui.home.HomeDataView;
import app.view.click.PositionClickListener;

public class HomeBindingImpl extends HomeBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the ids of views reached by id to slots 14 to 24 of the 25-slot views array; the lower
     * slots come from the layout's bound views.
     */
    public static final SparseIntArray homeViewIds = new SparseIntArray();

    static {
        homeViewIds.put(R.id.last_movie_description, 14);
        homeViewIds.put(R.id.menu_layout_bottom, 15);
        homeViewIds.put(R.id.announcement, 16);
        homeViewIds.put(R.id.buttons_layout, 17);
        homeViewIds.put(R.id.menu_layout, 18);
        homeViewIds.put(R.id.rv_main, 19);
        homeViewIds.put(R.id.guideline, 20);
        homeViewIds.put(R.id.guideline4, 21);
        homeViewIds.put(R.id.guideline2, 22);
        homeViewIds.put(R.id.guideline3, 23);
        homeViewIds.put(R.id.spin_kit, 24);
    }

    // Bit flags of the bindings that still have to be executed
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final FrameLayout loadingLayout;
    public final View.OnClickListener latestSeriesClickListener;
    public final View.OnClickListener latestMoviesClickListener;
    public final View.OnClickListener trendsClickListener;
    public final View.OnClickListener levelClickListener;
    public final View.OnClickListener settingsClickListener;
    public final View.OnClickListener searchClickListener;
    public final View.OnClickListener seriesCategoriesClickListener;
    public final View.OnClickListener movieCategoriesClickListener;
    public final View.OnClickListener liveClickListener;

    /**
     * Collects the layout's views into a 25-slot array, using the same slot indexes as the casts
     * below, and hands it to the private constructor.
     */
    public HomeBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, null, homeViewIds));
    }

    private HomeBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The 2 is the number of observable slots this binding registers: slot 0 for the loading
        // state and slot 1 for the card movie.
        super(component, root, 2, (TextView) views[16], (HorizontalScrollView) views[17], (TextView) views[3], (TextView) views[2], (ImageView) views[1], (Guideline) views[20], (Guideline) views[22], (Guideline) views[23], (Guideline) views[21], (LinearLayout) views[14], (ImageView) views[4], (LinearLayout) views[8], (LinearLayout) views[10], (LinearLayout) views[5], (LinearLayout) views[7], (LinearLayout) views[11], (LinearLayout) views[9], (ImageView) views[12], (LinearLayout) views[6], (ConstraintLayout) views[18], (ConstraintLayout) views[15], (RecyclerView) views[19], (SpinKitView) views[24]);
        // Clears the tag the layout left on each bound view; the binding reaches these views
        // through its fields instead.
        this.mCardTitleText.setTag(null);
        this.mCardDescriptionText.setTag(null);
        this.mPosterImage.setTag(null);
        this.mLevelButton.setTag(null);
        this.mLatestMoviesButton.setTag(null);
        this.mLatestSeriesButton.setTag(null);
        this.mLiveButton.setTag(null);
        this.mMovieCategoriesButton.setTag(null);
        this.mSearchButton.setTag(null);
        this.mSeriesCategoriesButton.setTag(null);
        this.mSettingsButton.setTag(null);
        this.mTrendsButton.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (FrameLayout) views[13];
        this.loadingLayout.setTag(null);
        // Tags the root with this binding, so data binding lookups on the root view return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener is created with the position that onPositionClick switches on; for
        // example, 7 shows the latest series.
        this.latestSeriesClickListener = new PositionClickListener(this, 7);
        this.latestMoviesClickListener = new PositionClickListener(this, 5);
        this.trendsClickListener = new PositionClickListener(this, 3);
        this.levelClickListener = new PositionClickListener(this, 1);
        this.settingsClickListener = new PositionClickListener(this, 9);
        this.searchClickListener = new PositionClickListener(this, 8);
        this.seriesCategoriesClickListener = new PositionClickListener(this, 6);
        this.movieCategoriesClickListener = new PositionClickListener(this, 4);
        this.liveClickListener = new PositionClickListener(this, 2);
        // Bit 8 marks the first pass, which is the only pass that sets the click listeners;
        // requestRebind then schedules that pass.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the presenter, is accepted; any other id returns false and leaves
        // the binding unchanged. Bit 4 makes the next pass re-read both observables from the new
        // presenter.
        if (1 == variableId) {
            this.mViewModel = (HomeDataPresenter) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            // Notifies this binding's own listeners that variable 1 changed, before the rebind is
            // requested.
            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; executeBindings clears all bits at once, so this turns
            // false as soon as a pass starts.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 is the loading state
        // and 1 is the card movie. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeCardMovie((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(ObservableBoolean loadingState, int fieldId) {
        // Only field id 0 counts as a change. Returning true lets the base class schedule a
        // rebind, and through bit 1 that rebind updates only the loading overlay.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCardMovie(ObservableField<VodItem> cardMovie, int fieldId) {
        // Bit 2 selects the card texts and poster on the next pass, but not the loading overlay or
        // the listeners.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeDataPresenter presenter = this.mViewModel;
        // These defaults are used when the matching branch does not run or finds no data.
        int loadingVisibility = View.VISIBLE;
        String overview = null;
        String title = null;
        String backdrop = null;
        // 15 covers every input bit. For example, after setVariable the dirty value is 4, which
        // passes both 13 and 14, so both observables are re-registered and re-read.
        if ((15L & dirty) != 0L) {
            // 13 is bits 1, 4 and 8: loading state changed, presenter changed, or the first pass.
            long loadingDirty = dirty & 13L;
            if (loadingDirty != 0L) {
                ObservableBoolean loadingState = null;
                if (presenter != null) {
                    loadingState = presenter.loadingState;
                }

                // Registers the current loading state in slot 0 so its changes call back into onFieldChange();
                // a null state stops observing that slot.
                this.updateRegistration(0, loadingState);
                boolean loading = false;
                if (loadingState != null) {
                    // A null state counts as not loading.
                    loading = loadingState.get();
                }

                if (loadingDirty != 0L) {
                    // Adds bit 32 or 16 to the local copy only, recording which loading branch was
                    // taken.
                    dirty |= loading ? 32L : 16L;
                }

                if (!loading) {
                    // The loading layout is shown only while loading is true.
                    loadingVisibility = View.GONE;
                }
            }

            // 14 is bits 2, 4 and 8: card movie changed, presenter changed, or the first pass.
            if ((dirty & 14L) != 0L) {
                ObservableField<VodItem> cardMovie = null;
                if (presenter != null) {
                    cardMovie = presenter.cardMovie;
                }

                // Registering slot 1 again on each pass moves the observation to whichever card
                // movie the current presenter holds.
                this.updateRegistration(1, cardMovie);
                VodItem vod = null;
                if (cardMovie != null) {
                    vod = cardMovie.get();
                }

                // With no presenter, no card movie or no item, the texts and image are bound to
                // null.
                if (vod != null) {
                    // The backdrop feeds the poster image, the plot feeds the description, and the
                    // display name feeds the title.
                    backdrop = vod.backdrop;
                    overview = vod.plot;
                    title = vod.streamDisplayName;
                }
            }
        }

        // A pure loading change (dirty value 1) gives 1 & 14 = 0, so the texts and poster keep
        // what they show.
        if ((14L & dirty) != 0L) {
            this.mCardDescriptionText.setText(overview);
            this.mCardTitleText.setText(title);
            d.w.t.v1(this.mPosterImage, backdrop);
        }

        // The listeners are final and never change, so they are set only on the first pass.
        if ((8L & dirty) != 0L) {
            this.mLevelButton.setOnClickListener(this.levelClickListener);
            this.mLatestMoviesButton.setOnClickListener(this.latestMoviesClickListener);
            this.mLatestSeriesButton.setOnClickListener(this.latestSeriesClickListener);
            this.mLiveButton.setOnClickListener(this.liveClickListener);
            this.mMovieCategoriesButton.setOnClickListener(this.movieCategoriesClickListener);
            this.mSearchButton.setOnClickListener(this.searchClickListener);
            this.mSeriesCategoriesButton.setOnClickListener(this.seriesCategoriesClickListener);
            this.mSettingsButton.setOnClickListener(this.settingsClickListener);
            this.mTrendsButton.setOnClickListener(this.trendsClickListener);
        }

        if ((13L & dirty) != 0L) {
            // Runs under the same mask as the loading branch, so loadingVisibility is always computed
            // before it is applied.
            this.loadingLayout.setVisibility(loadingVisibility);
        }

    }

    @Override
    public final void onPositionClick(int position, View view) {
        BaseViewModel viewModel;
        boolean hasViewModel;
        // Positions 1 to 9 match the listeners built in the constructor, and any other value is
        // ignored. Each case does nothing while no presenter is set, and it casts the presenter's
        // view to HomeDataView, which throws ClassCastException if the view is of another type.
        switch (position) {
            case 1:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).openLevelSelection();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).openLive();
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).showTrends();
                }
                break;
            case 4:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).showMovieCategories();
                }
                break;
            case 5:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).showLatestMovies();
                }
                break;
            case 6:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).showSeriesCategories();
                }
                break;
            case 7:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).showLatestSeries();
                }
                break;
            case 8:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).openSearch();
                }
                break;
            case 9:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((HomeDataView) viewModel.getView()).openSettings();
                }
                break;
            default:
                break;
        }

    }
}
