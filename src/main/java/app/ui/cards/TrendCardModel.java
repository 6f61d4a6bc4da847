/*
 * Binding model for one TrendItem. Title and imageUrl are set once from its title and icon, and
 * the creating holder is kept as a listener whose interface declares no methods.
 */
package app.ui.cards;

import androidx.databinding.ObservableField;

import app.vod.model.TrendItem;

public class TrendCardModel {

    public final ObservableField<String> title;
    public final ObservableField<String> imageUrl;
    public final TrendItem item;
    public final TrendCardListener listener;

    public TrendCardModel(TrendItem item, TrendCardListener listener) {
        this.item = item;
        this.listener = listener;
        this.title = new ObservableField<>(item.title);
        this.imageUrl = new ObservableField<>(item.icon);
    }

    public interface TrendCardListener {
    }
}
