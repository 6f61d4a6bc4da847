package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

import app.database.model.SeriesItem;
import app.series.list.SeriesAdapter;
import app.series.list.SeriesItemPresenter;
import app.view.click.PositionClickListener;

/**
 * Binding for one series card; its layout matches the movie card, but the item is a
 * SeriesItemPresenter.
 */
public class SeriesItemBinding extends SeriesItemBaseBinding implements PositionClickListener.ItemClickCallback {
    public final FocusFixFrameLayout focusLayout;
    /**
     * Dirty bits: 1 title, 2 description, 4 item replaced, 8 click listener setup pending.
     */
    public long mDirtyFlags;
    public final CardView mboundView0;
    public final TextView mboundView3;
    public final View.OnClickListener onClickListener;

    public SeriesItemBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 4, null, null));
    }

    // Views are mapped once and handed to the real constructor.
    private SeriesItemBinding(DataBindingComponent fVar, View view, Object[] bindings) {
        // Two observable slots: the title in slot 0 and the description in slot 1.
        super(fVar, view, 2, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.thumbnail.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.mboundView0 = (CardView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.onClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the setup bit is set at first, so the item fields wait until setItem runs.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        SeriesItemPresenter seriesItemPresenter = this.item;
        if (seriesItemPresenter != null) {
            SeriesItemPresenter.Callback callback = seriesItemPresenter.listener;
            SeriesItem seriesItem = seriesItemPresenter.item;
            ((SeriesAdapter.SeriesViewHolder) callback).openDetails(seriesItem);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Reading and clearing under the lock keeps a change that lands mid-pass from being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SeriesItemPresenter seriesItemPresenter = this.item;
        String imageUrl = null;
        String str;
        // 13 selects title updates and 14 selects description updates; bits 4 and 8 trigger both.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                ObservableField lVar = null;
                if (seriesItemPresenter != null) {
                    lVar = seriesItemPresenter.title;
                }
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
                if (seriesItemPresenter != null) {
                    // The description observable's value is what gets loaded into the thumbnail as
                    // an image URL.
                    lVar2 = seriesItemPresenter.description;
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
            // A null value is still passed on, so an unset description clears the thumbnail.
            d.w.t.v1(this.thumbnail, imageUrl);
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
            setItem((SeriesItemPresenter) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(SeriesItemPresenter item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Bit 4 rebinds both fields and moves the registrations to the new presenter's
        // observables.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
