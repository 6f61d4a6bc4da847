package app.ui.home;

import android.graphics.drawable.GradientDrawable;

import d.k.l_2;

public class GenreItemModel {

    public GenreItemListener callback;
    public String title;
    public final l_2<String> titleData;
    public final l_2<GradientDrawable> backgroundData;

    public interface GenreItemListener {
    }

    public GenreItemModel(String title, GenreItemListener callback) {
        this.callback = callback;
        this.title = title;
        titleData = new l_2<>(title.trim());
        backgroundData = new l_2<>(d.w.t.k0());
    }
}
