/*
 * Binds one movie card to a MovieCardModel: the title text follows the model's title
 * ObservableField, and the cover image view is passed, with the value of the imageUrl field, to
 * d.w.t.v1. setItemViewModel and onFieldChange only set bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the matching views. A
 * card click hands the movie's id to the model's listener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

import app.ui.cards.MovieAdapter;
import app.ui.cards.MovieCardModel;
import app.view.click.PositionClickListener;

public class MovieItemBindingImpl extends MovieItemBinding implements PositionClickListener.ItemClickCallback {
    public final FocusFixFrameLayout focusLayout;
    /**
     * Bits: 1 title observable (slot 0) changed, 2 image URL observable (slot 1) changed, 4 model
     * replaced, 8 first pass pending.
     */
    public long mDirtyFlags;
    public final CardView cardView;
    public final TextView titleView;
    public final View.OnClickListener onClickListener;

    public MovieItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Indices of the mapped views: 0 focus layout, 1 card, 2 cover image, 3 title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Views are mapped once and handed to the real constructor.
    private MovieItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.itemCoverImage.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.onClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // 8 lies in both masks 13 and 14, so the first pass binds the title, the image and the
            // click listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Without a model the click does nothing; otherwise the id from model.item goes to
        // openMovieDetails on the listener, cast to MovieAdapter.MovieViewHolder.
        MovieCardModel movieCardModel = this.itemViewModel;
        if (movieCardModel != null) {
            MovieCardModel.MovieCardListener movieCardListener = movieCardModel.listener;
            String id = movieCardModel.item.id;
            ((MovieAdapter.MovieViewHolder) movieCardListener).openMovieDetails(id);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so bits set during this pass are kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MovieCardModel movieCardModel = this.itemViewModel;
        String imageUrl = null;
        String title;
        // 13 = 1|4|8 selects the title and 14 = 2|4|8 the image; e.g. flags 1 re-reads only the
        // title, and the d.w.t.v1 call is skipped.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> titleData = null;
                if (movieCardModel != null) {
                    titleData = movieCardModel.title;
                }
                updateRegistration(0, titleData);
                if (titleData != null) {
                    title = titleData.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> imageUrlData = null;
                if (movieCardModel != null) {
                    imageUrlData = movieCardModel.imageUrl;
                }
                // Slot 1 is re-pointed at the current model's imageUrl field, so later changes to
                // it reach onFieldChange as slot 1.
                updateRegistration(1, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = imageUrlData.get();
                }
            }
        } else {
            title = null;
        }
        if ((14 & dirtyFlags) != 0) {
            d.w.t.v1(this.itemCoverImage, imageUrl);
        }
        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            this.titleView.setText(title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 with fieldId 0 sets bit 1 and slot 1 sets bit 2; any other pair returns false and
        // schedules nothing.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the card model; any other id is refused.
        if (1 == variableId) {
            setItemViewModel((MovieCardModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewModel(MovieCardModel item) {
        // Only bit 4 is set here; the views change on the next executeBindings, which re-registers
        // both observables of the new model.
        this.itemViewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
