/*
 * Binds the series details screen. The constructor captures 27 views, creates two
 * PositionClickListener callbacks and marks an initial bind. setVariable stores the viewModel, and
 * its loadingState and selectedSeries observables are watched through registration slots 0 and 1,
 * whose change callbacks set dirty bits. executeBindings snapshots and clears those bits, re-reads
 * only the inputs that changed, swaps loading and content visibility, and fills the text views and
 * background image. Clicks on the favorite and trailer buttons come back through onPositionClick
 * and are passed to the view model's view.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britetro.snaplive.R;

import java.util.List;

import app.iptv.response.series.SeriesInfo;
import app.iptv.response.series.SeriesResponse;
import app.questions.SeriesDetailsView;
import app.questions.SeriesDetailsViewModel;
import app.view.click.PositionClickListener;

/**
 * Binds the series details layout to a SeriesDetailsViewModel. Dirty bits: 0x1 loading state, 0x2
 * selected series, 0x4 viewModel variable, 0x8 initial bind; 0x10 to 0x200 are set only inside
 * executeBindings for the chosen branches.
 */
public class SeriesDetailsBinding extends SeriesDetailsBindingBase implements PositionClickListener.ItemClickCallback {

    /**
     * View ids with no expressions map to slots 12 to 26; slots 1 to 11 hold views that carry
     * bindings and are found by their layout tags, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new android.util.SparseIntArray()).put (R.id.episodes, 12);
        sViewsWithIds.put (R.id.seasons_list, 13);
        sViewsWithIds.put (R.id.episodes_list, 14);
        sViewsWithIds.put (R.id.linearLayout3, 15);
        sViewsWithIds.put (R.id.view2, 16);
        sViewsWithIds.put (R.id.view5, 17);
        sViewsWithIds.put (R.id.directorLayout, 18);
        sViewsWithIds.put (R.id.view4, 19);
        sViewsWithIds.put (R.id.view3, 20);
        sViewsWithIds.put (R.id.topSeasonGuideline, 21);
        sViewsWithIds.put (R.id.spin_kit, 22);
        sViewsWithIds.put (R.id.topGuideline, 23);
        sViewsWithIds.put (R.id.bottomGuideline, 24);
        sViewsWithIds.put (R.id.startGuideline, 25);
        sViewsWithIds.put (R.id.endGuideline, 26);
    }

    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Loading frame from slot 11; it is made visible while loadingState is true.
     */
    public final android.widget.FrameLayout seriesLoading;
    /**
     * Content container from slot 2; it is hidden while loadingState is true.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout seriesContent;
    /**
     * Favorite button listener, reported as id 1 to onPositionClick and attached on the first
     * bind.
     */
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Trailer button listener, reported as id 2.
     */
    public final android.view.View.OnClickListener mCallback2;

    public SeriesDetailsBinding (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one past the highest slot, which is 26 for endGuideline.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private SeriesDetailsBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields watched: slot 0 is loadingState, slot 1 is
        // selectedSeries.
        super (bindingComponent, root, 2,
            (ImageView) bindings[1], (Guideline) bindings[24], (LinearLayout) bindings[18], (Guideline) bindings[26],
            (ConstraintLayout) bindings[12], (ListView) bindings[14], (LinearLayout) bindings[15], (Button) bindings[3],
            (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5],
            (TextView) bindings[10], (TextView) bindings[7], (Button) bindings[4], (ListView) bindings[13],
            (SpinKitView) bindings[22], (Guideline) bindings[25], (Guideline) bindings[23], (Guideline) bindings[21],
            (View) bindings[16], (View) bindings[20], (View) bindings[19], (View) bindings[17]);
        // Each setTag(null) clears the tag that mapBindings used to find a bound view, freeing the
        // view's plain tag; the root is tagged only under the dataBinding key, set below.
        this.backgroundImage.setTag (null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag (null);
        this.seriesLoading = (android.widget.FrameLayout) bindings[11];
        this.seriesLoading.setTag (null);
        this.seriesContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.seriesContent.setTag (null);
        this.favoriteButton.setTag (null);
        this.castText.setTag (null);
        this.directorText.setTag (null);
        this.genreText.setTag (null);
        this.titleText.setTag (null);
        this.plotText.setTag (null);
        this.releaseDateText.setTag (null);
        this.trailerButton.setTag (null);
        // Storing this under the dataBinding key lets DataBindingUtil.getBinding(root) return this
        // binding.
        root.setTag (androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 are passed back to onPositionClick to tell the two buttons
        // apart.
        mCallback2 = new PositionClickListener (this, 2);
        mCallback1 = new PositionClickListener (this, 1);
        synchronized (this) {
            // Only 0x8 is set at first, but the 0xf, 0xd and 0xe masks in executeBindings all
            // include it, so the first pass reads the loading state and the selected series and
            // also attaches the click listeners.
            mDirtyFlags = 0x8L;
        }
        // requestRebind defers executeBindings rather than running it now, so the views stay
        // unbound until that pass.
        requestRebind ();
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows nothing
        // was set. A non-null value that is not a SeriesDetailsViewModel throws
        // ClassCastException, and null clears the model.
        if (1 == variableId) {
            this.viewModel = (SeriesDetailsViewModel) variable;
            synchronized (this) {
                // 0x4 makes the next pass re-read both observables and re-register their listeners
                // for the new model.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged (1);
            super.requestRebind ();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for loadingState, 1 for
        // selectedSeries. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState ((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSelectedSeries ((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState (ObservableBoolean ViewModelLoadingState, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set sends; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedSeries (ObservableField ViewModelSelectedSeries, int fieldId) {
        // Same rule as for loadingState: a whole-object change from ObservableField.set marks bit
        // 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings () {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one model even if setVariable runs
        // meanwhile.
        SeriesDetailsViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoadingState = null;
        boolean viewModelLoadingStateValue = false;
        ObservableField<SeriesResponse> viewModelSelectedSeries = null;
        SeriesResponse selected = null;
        SeriesInfo viewModelSelectedSeriesInfo = null;
        String viewModelSelectedSeriesGenre = null;
        String viewModelSelectedSeriesDirector = null;
        String viewModelSelectedSeriesTitle = null;
        List<String> viewModelSelectedSeriesInfoBackdrop = null;
        String viewModelSelectedSeriesInfoCast = null;
        String viewModelSelectedSeriesInfoReleaseDate = null;
        String viewModelSelectedSeriesInfoPlot = null;
        String viewModelSelectedSeriesInfoIcon = null;
        String viewModelSelectedSeriesInfoBackdrop0 = null;
        String backgroundImageUrl = null;
        boolean hasBackdrop = false;
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        int viewModelLoadingStateViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers loading state, viewModel or initial bind; a change in selectedSeries
            // alone skips this block and leaves visibility as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                // Points slot 0 at the current loadingState and moves the listener off any
                // previous one; with a null viewModel the slot is left empty.
                updateRegistration (0, viewModelLoadingState);

                // With no viewModel or no loadingState the value stays false, so the content is
                // shown and the loading frame is hidden.
                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.get()
                    viewModelLoadingStateValue = viewModelLoadingState.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelLoadingStateValue) {
                        // These bits record which visibility branch applies: 0x20 and 0x80 when
                        // loading, 0x10 and 0x40 when not.
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }

                // while loading the frame is shown and the content is hidden
                viewModelLoadingStateViewVISIBLEViewGONE = viewModelLoadingStateValue ? View.VISIBLE : View.GONE;
                viewModelLoadingStateViewGONEViewVISIBLE = viewModelLoadingStateValue ? View.GONE : View.VISIBLE;
            }

            // 0xe is selected series, viewModel or initial bind.
            if ((dirtyFlags & 0xeL) != 0) {

                // Each step below tolerates null: a missing viewModel, selection or info leaves
                // every text value null rather than throwing.
                if (viewModel != null) {
                    // read viewModel.selectedSeries
                    viewModelSelectedSeries = viewModel.selectedSeries;
                }
                // Same as slot 0: re-registering with null drops the previous selectedSeries
                // listener.
                updateRegistration (1, viewModelSelectedSeries);

                if (viewModelSelectedSeries != null) {
                    // read viewModel.selectedSeries.get()
                    selected = viewModelSelectedSeries.get();
                }

                if (selected != null) {
                    // read viewModel.selectedSeries.get().info
                    viewModelSelectedSeriesInfo = selected.info;
                }

                if (viewModelSelectedSeriesInfo != null) {
                    viewModelSelectedSeriesGenre = viewModelSelectedSeriesInfo.genre;
                    viewModelSelectedSeriesDirector = viewModelSelectedSeriesInfo.director;
                    viewModelSelectedSeriesTitle = viewModelSelectedSeriesInfo.title;
                    viewModelSelectedSeriesInfoBackdrop = viewModelSelectedSeriesInfo.backdrop;
                    viewModelSelectedSeriesInfoCast = viewModelSelectedSeriesInfo.cast;
                    viewModelSelectedSeriesInfoReleaseDate = viewModelSelectedSeriesInfo.releaseDate;
                    viewModelSelectedSeriesInfoPlot = viewModelSelectedSeriesInfo.plot;
                }

                // Example: a backdrop list of ["a.jpg"] gives size 1, so hasBackdrop is true and
                // bit 0x200 is set; a null or empty list gives 0 and bit 0x100.
                hasBackdrop = ((viewModelSelectedSeriesInfoBackdrop != null) ? viewModelSelectedSeriesInfoBackdrop.size () : 0) > 0;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (hasBackdrop) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // Element 0 is read only in the backdrop branch, so an empty list is never indexed.
        if ((dirtyFlags & 0x200L) != 0 && viewModelSelectedSeriesInfoBackdrop != null) {
            // read viewModel.selectedSeries.get().info.backdrop[0]
            viewModelSelectedSeriesInfoBackdrop0 = viewModelSelectedSeriesInfoBackdrop.get (0);
        }
        // The icon is read only when there is no backdrop, and it stays null if info is null.
        if ((dirtyFlags & 0x100L) != 0 && viewModelSelectedSeriesInfo != null) {
            // read viewModel.selectedSeries.get().info.icon
            viewModelSelectedSeriesInfoIcon = viewModelSelectedSeriesInfo.icon;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the first backdrop if there is one, else the icon
            backgroundImageUrl = hasBackdrop ? viewModelSelectedSeriesInfoBackdrop0 : viewModelSelectedSeriesInfoIcon;
        }

        // Runs whenever the selection, the model or the initial bind changed. Each text view and
        // the background image receive the current value, which is null when there is no series
        // info.
        if ((dirtyFlags & 0xeL) != 0) {
            d.w.t.v1 (this.backgroundImage, backgroundImageUrl);
            c.a.a.a.a.m.k0 (this.castText, viewModelSelectedSeriesInfoCast);
            c.a.a.a.a.m.k0 (this.directorText, viewModelSelectedSeriesDirector);
            c.a.a.a.a.m.k0 (this.genreText, viewModelSelectedSeriesGenre);
            c.a.a.a.a.m.k0 (this.titleText, viewModelSelectedSeriesTitle);
            c.a.a.a.a.m.k0 (this.plotText, viewModelSelectedSeriesInfoPlot);
            c.a.a.a.a.m.k0 (this.releaseDateText, viewModelSelectedSeriesInfoReleaseDate);
        }
        // 0x8 comes from the constructor, so the listeners are set on the first pass and not again
        // on later rebinds.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteButton.setOnClickListener (mCallback1);
            this.trailerButton.setOnClickListener (mCallback2);
        }
        // Uses the same 0xd mask as the read above, so both visibility values were computed
        // whenever this runs.
        if ((dirtyFlags & 0xdL) != 0) {
            this.seriesLoading.setVisibility (viewModelLoadingStateViewVISIBLEViewGONE);
            this.seriesContent.setVisibility (viewModelLoadingStateViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onPositionClick (int sourceId, @NonNull View view) {
        // sourceId is the id given to the PositionClickListener: 1 for favorite, 2 for trailer;
        // any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SeriesDetailsViewModel mViewModel = viewModel;

                boolean mViewModelJavaLangObjectNull = false;

                // The flag is true when mViewModel is not null; with no model the click is
                // ignored.
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    ((SeriesDetailsView) mViewModel.getView ()).toggleFavorite ();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SeriesDetailsViewModel mViewModel = viewModel;

                boolean mViewModelJavaLangObjectNull = false;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                // getView() must return a SeriesDetailsView, or the cast throws
                // ClassCastException.
                if (mViewModelJavaLangObjectNull) {
                    ((SeriesDetailsView) mViewModel.getView ()).playTrailer ();
                }
            }
        }
    }
}
