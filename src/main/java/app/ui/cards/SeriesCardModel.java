package app.ui.cards;

import androidx.databinding.ObservableField;

import app.vod.model.TrendItem;

/**
 * Binding model for a trending card, showing the item title and icon.
 */
public class SeriesCardModel {

    public final ObservableField<String> title;
    public final ObservableField<String> imageUrl;
    public final TrendItem item;
    public final SeriesCardListener listener;

    public SeriesCardModel(TrendItem item, SeriesCardListener listener) {
        this.item = item;
        this.listener = listener;
        String type = item.type;
        this.title = new ObservableField<>(item.title);
        this.imageUrl = new ObservableField<>(item.icon);
    }

    /**
     * Marker interface with no methods.
     */
    public interface SeriesCardListener {
    }
}
