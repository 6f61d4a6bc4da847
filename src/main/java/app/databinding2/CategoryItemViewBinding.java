/*
 * Binds one category tile: the image view's background follows the item's backgroundData, and the
 * title text follows its titleData. A click on the card opens the filtered movies for the item
 * through its callback. Bits mark what changed: 1 background, 2 title, 4 item replaced, 8 first
 * bind. executeBindings updates only the views whose inputs are dirty, so a title change leaves
 * the background alone, and the card listener is attached only on the first pass.
 */
package app.databinding2;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.home.CategoryItemModel;
import app.ui.home.MoviesFilteredAdapter;
import app.view.click.PositionClickListener;

import com.britetro.snaplive.utils.FocusFixFrameLayout;

public class CategoryItemViewBinding extends CategoryItemBindingBase implements PositionClickListener.ItemClickCallback {
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;
    public final FocusFixFrameLayout focusLayout;
    public final CardView cardView;
    public final TextView titleView;

    public CategoryItemViewBinding(DataBindingComponent component, View view) {
        // No id map is passed, so all four slots come from binding tags: 0 focus layout, 1 card, 2
        // image, 3 title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    @Override // app.view.click.PositionClickListener.ItemClickCallback
    public final void onPositionClick(int sourceId, View view) {
        // The source id is not checked, since the card listener is the only one built. With no
        // item bound a click does nothing. The callback must be a MoviesFilteredViewHolder or the
        // cast throws.
        CategoryItemModel categoryItemModel = this.item;
        boolean hasItem = categoryItemModel != null;
        if (hasItem) {
            ((MoviesFilteredAdapter.MoviesFilteredViewHolder) categoryItemModel.callback).openFilteredMovies(categoryItemModel.item);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryItemModel categoryItemModel = this.item;
        String title = null;
        GradientDrawable background = null;
        // Mask 15 matches any of the four bits. Mask 13 (8+4+1) gates the background and mask 14
        // (8+4+2) gates the title. Example: a title change sets bit 2, so 14 matches and 13 does
        // not, and only the text is reset.
        if ((15 & flags) != 0) {
            if ((flags & 13) != 0) {
                ObservableField<GradientDrawable> backgroundData;
                if (categoryItemModel != null) {
                    backgroundData = categoryItemModel.backgroundData;
                } else {
                    backgroundData = null;
                }
                // Slot 0 watches this item's background field and slot 1, below, its title field.
                // A null item unregisters both and clears the background and the text.
                updateRegistration(0, backgroundData);
                if (backgroundData != null) {
                    background = backgroundData.get();
                }
            }
            if ((flags & 14) != 0) {
                ObservableField<String> titleData;
                if (categoryItemModel != null) {
                    titleData = categoryItemModel.titleData;
                } else {
                    titleData = null;
                }
                updateRegistration(1, titleData);
                if (titleData != null) {
                    title = titleData.get();
                }
            }
        }
        if ((flags & 13) != 0) {
            this.imageView.setBackground(background);
        }
        if ((8 & flags) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((flags & 14) != 0) {
            this.titleView.setText(title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (background) maps to bit 1 and slot 1 (title) maps to bit 2, each only for field
        // id 0, the id an ObservableField reports when set. All other calls return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) {
            return false;
        }
        // Id 1 goes through setItem, so dirty bit 4 and the rebind happen exactly as for a direct
        // setItem call.
        setItem((CategoryItemModel) variable);
        return true;
    }

    @Override // app.databinding2.CategoryItemBindingBase
    public void setItem(CategoryItemModel categoryItemModel) {
        this.item = categoryItemModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    private CategoryItemViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 2, (ImageView) bindings[2]);
        this.imageView.setTag(null);
        this.focusLayout = (FocusFixFrameLayout) bindings[0];
        this.focusLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
