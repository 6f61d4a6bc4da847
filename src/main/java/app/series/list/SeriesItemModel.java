package app.series.list;

import app.database.model.SeriesItem;

import d.k.l_2;

/**
 * Holds the observable text values a series card binds to.
 */
public class SeriesItemModel {

    public interface Callback {

    }

    public final SeriesItem item;
    public final l_2<String> title;
    public final l_2<String> description;

    public final Callback listener;

    public SeriesItemModel(SeriesItem item, Callback listener) {
        this.item = item;
        this.listener = listener;
        this.title = new l_2<>(item.title);
        // The description field is filled from item.backdrop, not item.plot.
        this.description = new l_2<>(item.backdrop);

    }

}
