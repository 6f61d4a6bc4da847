package app.ui.home;

import android.graphics.drawable.GradientDrawable;

import app.database.model.Category;

import d.k.l_2;

public class CategoryItemModel {

    public Category item;

    public interface CategoryItemListener {
    }

    public CategoryItemListener callback;
    public final l_2<String> titleData;
    public final l_2<GradientDrawable> backgroundData;

    public CategoryItemModel(Category item, CategoryItemListener callback) {
        this.item = item;
        this.callback = callback;
        titleData = new l_2<>(item.categoryName.trim());
        backgroundData = new l_2<>(d.w.t.k0());
    }
}
