package app.ui.cards;

import app.database.model.VodItem;

/**
 * Binding model for one movie card; title and image hold the values at creation and do not follow
 * later item changes.
 */
public class MovieCardModel {

    public final d.k.l_2<String> title;
    public final d.k.l_2<String> imageUrl;
    public final VodItem item;
    public final MovieCardListener listener;

    public MovieCardModel(VodItem item, MovieCardListener listener) {
        this.item = item;
        this.listener = listener;
        this.title = new d.k.l_2<>(item.streamDisplayName);
        this.imageUrl = new d.k.l_2<>(item.backdrop);
    }

    public interface MovieCardListener {
    }
}
