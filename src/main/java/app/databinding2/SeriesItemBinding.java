package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

import app.database.model.SeriesItem;
import app.series.list.SeriesAdapter;
import app.series.list.SeriesItemModel;
import app.view.click.PositionClickListener;

/**
 * Binding for one series card; its layout matches the movie card, but the item is a
 * SeriesItemModel.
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

    public SeriesItemBinding(d.k.f_2 fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 4, null, null));
    }

    // Views are mapped once and handed to the real constructor.
    private SeriesItemBinding(d.k.f_2 fVar, View view, Object[] bindings) {
        // Two observable slots: the title in slot 0 and the description in slot 1.
        super(fVar, view, 2, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.thumbnail.setTag(null);
        FocusFixFrameLayout focusFixFrameLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout = focusFixFrameLayout;
        focusFixFrameLayout.setTag(null);
        CardView cardView = (CardView) bindings[1];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.mboundView3 = textView;
        textView.setTag(null);
        view.setTag(d.k.p.a.dataBinding, this);
        this.onClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the setup bit is set at first, so the item fields wait until setItem runs.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        SeriesItemModel seriesItemModel = this.item;
        if (seriesItemModel != null) {
            SeriesItemModel.Callback callback = seriesItemModel.listener;
            SeriesItem seriesItem = seriesItemModel.item;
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
        SeriesItemModel seriesItemModel = this.item;
        String imageUrl = null;
        String str;
        // 13 selects title updates and 14 selects description updates; bits 4 and 8 trigger both.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                d.k.l_2 lVar = null;
                if (seriesItemModel != null) {
                    lVar = seriesItemModel.title;
                }
                updateRegistration(0, lVar);
                if (lVar != null) {
                    str = (String) lVar.c;
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 14) != 0) {
                d.k.l_2 lVar2 = null;
                if (seriesItemModel != null) {
                    // The description observable's value is what gets loaded into the thumbnail as
                    // an image URL.
                    lVar2 = seriesItemModel.description;
                }
                updateRegistration(1, lVar2);
                if (lVar2 != null) {
                    imageUrl = (String) lVar2.c;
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
            d.k.l_2 item = (d.k.l_2) obj;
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
        d.k.l_2 item = (d.k.l_2) obj;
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
            setItem((SeriesItemModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(SeriesItemModel item) {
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
