package app.databinding2;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

import app.ui.home.CategoryAdapter;
import app.ui.home.GenreItemModel;
import app.view.click.PositionClickListener;

/**
 * Binding for one genre card: a background drawable, a title and a click that opens the category.
 */
public class GenreItemBinding extends GenreItemBindingBase implements PositionClickListener.ItemClickCallback {
    public final FocusFixFrameLayout focusLayout;
    /**
     * Dirty bits: 1 background changed, 2 title changed, 4 item replaced, 8 click listener setup
     * pending.
     */
    public long mDirtyFlags;
    public final CardView mboundView0;
    public final TextView mboundView3;
    public final View.OnClickListener onClickListener;

    public GenreItemBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 4, null, null));
    }

    // Views are mapped once and handed to the real constructor.
    private GenreItemBinding(DataBindingComponent fVar, View view, Object[] bindings) {
        // Slot 0 watches backgroundData and slot 1 watches titleData.
        super(fVar, view, 2, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.backgroundView.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.mboundView0 = (CardView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.onClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the setup bit is set at first; setItem later sets bit 4.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        GenreItemModel genreItemModel = this.item;
        if (genreItemModel != null) {
            GenreItemModel.GenreItemListener genreItemListener = genreItemModel.callback;
            // The category opens by the model's plain title field, not by the observable titleData
            // that is shown.
            String str = genreItemModel.title;
            ((CategoryAdapter.CategoryViewHolder) genreItemListener).openCategory(str);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the lock keeps mid-pass changes for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GenreItemModel genreItemModel = this.item;
        String str = null;
        GradientDrawable drawable = null;
        // Here 13 refreshes the background and 14 the title; bits 4 and 8 refresh both.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                ObservableField lVar = null;
                if (genreItemModel != null) {
                    lVar = genreItemModel.backgroundData;
                }
                updateRegistration(0, lVar);
                if (lVar != null) {
                    // The observable's value is cast to GradientDrawable, so any other type fails
                    // here.
                    drawable = (GradientDrawable) lVar.get();
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            if ((j & 14) != 0) {
                ObservableField lVar2 = genreItemModel != null ? genreItemModel.titleData : null;
                updateRegistration(1, lVar2);
                if (lVar2 != null) {
                    str = (String) lVar2.get();
                }
            }
        } else {
            str = null;
        }
        if ((13 & j) != 0) {
            // A null drawable clears the background when the item or its data is missing.
            this.backgroundView.setBackground(drawable);
        }
        if ((j & 8) != 0) {
            this.mboundView0.setOnClickListener(this.onClickListener);
        }
        if ((j & 14) != 0) {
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
        // Only field id 0 counts: slot 0 sets bit 1 and slot 1 sets bit 2.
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
        if (1 == i) {
            setItem((GenreItemModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(GenreItemModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Bit 4 also moves both registrations onto the new model's observables.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
