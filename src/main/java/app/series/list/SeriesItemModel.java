package app.series.list;

import app.database.model.SeriesItem;

import androidx.databinding.ObservableField;

/**
 * Holds the observable title and image address a series card binds to.
 */
public class SeriesItemModel {

    /**
     * Has no methods; the listener is only stored.
     */
    public interface Callback {

    }

    public final SeriesItem item;
    public final ObservableField<String> title;
    public final ObservableField<String> imageUrl;

    public final Callback listener;

    public SeriesItemModel(SeriesItem item, Callback listener) {
        this.item = item;
        this.listener = listener;
        // Title and backdrop are read once here; later changes to item's fields don't reach the
        // bound fields.
        this.title = new ObservableField<>(item.title);
        // The card's image is the series backdrop.
        this.imageUrl = new ObservableField<>(item.backdrop);

    }

}
