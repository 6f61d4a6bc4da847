/*
 * Wraps one VodItem for data binding. Title and imageUrl are set once from streamDisplayName and
 * backdrop, and the holder that creates the model is kept as its listener, whose interface
 * declares no methods.
 */
package app.ui.cards;

import androidx.databinding.ObservableField;

import app.database.model.VodItem;

public class MovieCardModel {

    public final ObservableField<String> title;
    public final ObservableField<String> imageUrl;
    public final VodItem item;
    public final MovieCardListener listener;

    public MovieCardModel(VodItem item, MovieCardListener listener) {
        this.item = item;
        this.listener = listener;
        this.title = new ObservableField<>(item.streamDisplayName);
        this.imageUrl = new ObservableField<>(item.backdrop);
    }

    public interface MovieCardListener {
    }
}
