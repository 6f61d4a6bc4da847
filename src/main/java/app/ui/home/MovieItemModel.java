package app.ui.home;

import android.graphics.drawable.GradientDrawable;

import app.database.model.Category;

import androidx.databinding.ObservableField;

public class MovieItemModel {

    public Category item;

    public interface MovieItemListener {
    }

    public MovieItemListener callback;
    public final ObservableField<String> titleData;
    public final ObservableField<GradientDrawable> backgroundData;

    public MovieItemModel(Category item, MovieItemListener callback) {
        this.item = item;
        this.callback = callback;
        String id = item.id;
        titleData = new ObservableField<>(item.categoryName.trim());
        backgroundData = new ObservableField<>(d.w.t.k0());
    }
}
