package app.ui.cards;

import app.vod.model.TrendItem;

/**
 * Binding model for a trending card, showing the item title and icon.
 */
public class TrendCardModel {

    public final d.k.l_2<String> title;
    public final d.k.l_2<String> imageUrl;
    public final TrendItem item;
    public final TrendCardListener listener;

    public TrendCardModel(TrendItem item, TrendCardListener listener) {
        this.item = item;
        this.listener = listener;
        this.title = new d.k.l_2<>(item.title);
        this.imageUrl = new d.k.l_2<>(item.icon);
    }

    /**
     * Marker interface with no methods.
     */
    public interface TrendCardListener {
    }
}
