/*
 * Data-binding model for one channel row; iconUrl takes streamIcon at construction, so later
 * changes to the channel's icon are not reflected.
 */
package app.ui.home;

import app.database.model.Channel;

import androidx.databinding.ObservableField;

public class LiveItemModel {
    public final Channel item;
    public final ObservableField<String> iconUrl;
    public final LiveItemListener callback;

    public interface LiveItemListener {
    }

    public LiveItemModel(Channel item, LiveItemListener callback) {
        this.item = item;
        this.iconUrl = new ObservableField<>(item.streamIcon);
        this.callback = callback;
    }
}
