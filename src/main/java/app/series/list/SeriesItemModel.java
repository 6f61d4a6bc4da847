package app.series.list;

import app.database.model.SeriesItem;

import androidx.databinding.ObservableField;

/**
 * Holds the observable text values a series card binds to.
 */
public class SeriesItemModel {

    public interface Callback {

    }

    public final SeriesItem item;
    public final ObservableField<String> title;
    public final ObservableField<String> description;

    public final Callback listener;

    public SeriesItemModel(SeriesItem item, Callback listener) {
        this.item = item;
        this.listener = listener;
        this.title = new ObservableField<>(item.title);
        // The description field is filled from item.backdrop, not item.plot.
        this.description = new ObservableField<>(item.backdrop);

    }

}
