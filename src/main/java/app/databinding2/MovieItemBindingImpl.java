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

/**
 * Binding for one movie card: a cover image, a title and a click target, all driven by the bound
 * MovieCardModel.
 */
public class MovieItemBindingImpl extends MovieItemBinding implements PositionClickListener.ItemClickCallback {
    public final FocusFixFrameLayout focusLayout;
    /**
     * Dirty bits: 1 means the title changed, 2 the image URL changed, 4 the item was replaced, 8
     * the one-time click listener setup is pending.
     */
    public long mDirtyFlags;
    public final CardView mboundView0;
    public final TextView mboundView3;
    public final View.OnClickListener onClickListener;

    public MovieItemBindingImpl(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 4, null, null));
    }

    // Views are mapped once and handed to the real constructor.
    private MovieItemBindingImpl(DataBindingComponent fVar, View view, Object[] bindings) {
        // The 2 is the number of observable fields watched here, title in slot 0 and image URL in
        // slot 1.
        super(fVar, view, 2, (ImageView) bindings[2]);
        // Start with every bit set so nothing can be skipped before the constructor finishes.
        this.mDirtyFlags = -1L;
        this.itemCoverImage.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.mboundView0 = (CardView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.onClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the click-listener bit is left, so the first pass attaches the listener and the
            // item bits are set later by setItemViewModel.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        MovieCardModel movieCardModel = this.itemViewModel;
        if (movieCardModel != null) {
            MovieCardModel.MovieCardListener movieCardListener = movieCardModel.listener;
            String str = movieCardModel.item.id;
            ((MovieAdapter.MovieViewHolder) movieCardListener).openMovieDetails(str);
        }
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MovieCardModel movieCardModel = this.itemViewModel;
        String imageUrl = null;
        String str;
        // 15 covers all four bits; 13 (bits 1, 4, 8) refreshes the title and 14 (bits 2, 4, 8)
        // refreshes the image URL.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                ObservableField lVar = null;
                if (movieCardModel != null) {
                    lVar = movieCardModel.title;
                }
                // Re-registering slot 0 moves the change listener from the old title observable to
                // the new one, or drops it when the item is null.
                updateRegistration(0, lVar);
                if (lVar != null) {
                    str = (String) lVar.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 14) != 0) {
                ObservableField lVar2 = null;
                if (movieCardModel != null) {
                    lVar2 = movieCardModel.imageUrl;
                }
                updateRegistration(1, lVar2);
                if (lVar2 != null) {
                    imageUrl = (String) lVar2.get();
                }
            }
        } else {
            str = null;
        }
        if ((14 & j) != 0) {
            // A null URL is still passed on, so clearing the item also clears the cover.
            d.w.t.v1(this.itemCoverImage, imageUrl);
        }
        if ((j & 8) != 0) {
            this.mboundView0.setOnClickListener(this.onClickListener);
        }
        if ((j & 13) != 0) {
            this.mboundView3.setText(str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Slot 0 is the title and slot 1 the image URL; only field id 0 of each counts as a
        // change.
        if (i == 0) {
            ObservableField item = (ObservableField) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (i != 1) {
            return false;
        }
        ObservableField item = (ObservableField) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 1 is the item; any other id is rejected so the caller can try elsewhere.
        if (1 == i) {
            setItemViewModel((MovieCardModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewModel(MovieCardModel item) {
        this.itemViewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // The item bit makes both title and image rebind, because the observables may now come
        // from another model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
