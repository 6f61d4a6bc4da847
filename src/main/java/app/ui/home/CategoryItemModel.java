/*
 * Data-binding model for one Category row, exposing its trimmed name and a background drawable as
 * observable fields.
 */
package app.ui.home;

import android.graphics.drawable.GradientDrawable;

import app.database.model.Category;

import androidx.databinding.ObservableField;

public class CategoryItemModel {

    public Category item;

    public interface CategoryItemListener {
    }

    public CategoryItemListener callback;
    public final ObservableField<String> titleData;
    public final ObservableField<GradientDrawable> backgroundData;

    public CategoryItemModel(Category item, CategoryItemListener callback) {
        this.item = item;
        this.callback = callback;
        // categoryName must not be null, since it is trimmed at construction.
        titleData = new ObservableField<>(item.categoryName.trim());
        backgroundData = new ObservableField<>(d.w.t.k0());
    }
}
