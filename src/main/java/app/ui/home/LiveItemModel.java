package app.ui.home;

import app.database.model.Channel;

import androidx.databinding.ObservableField;

public class LiveItemModel {
    public final Channel item;
    public final ObservableField<String> titleData;
    public final LiveItemListener callback;

    public interface LiveItemListener {
    }

    public LiveItemModel(Channel item, LiveItemListener callback) {
        this.item = item;
        this.titleData = new ObservableField<>(item.streamIcon);
        this.callback = callback;
    }
}
