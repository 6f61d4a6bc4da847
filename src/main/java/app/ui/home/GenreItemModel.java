/*
 * Data-binding model for one genre title, keeping the raw title and exposing its trimmed form and
 * a background drawable as observable fields.
 */
package app.ui.home;

import android.graphics.drawable.GradientDrawable;

import androidx.databinding.ObservableField;

public class GenreItemModel {

    public GenreItemListener callback;
    public String title;
    public final ObservableField<String> titleData;
    public final ObservableField<GradientDrawable> backgroundData;

    public interface GenreItemListener {
    }

    public GenreItemModel(String title, GenreItemListener callback) {
        this.callback = callback;
        this.title = title;
        // A null title throws here.
        titleData = new ObservableField<>(title.trim());
        backgroundData = new ObservableField<>(d.w.t.k0());
    }
}
