package app.ui.home;

import app.database.model.Channel;

import d.k.l_2;

public class LiveItemModel {
    public final Channel item;
    public final l_2<String> titleData;
    public final LiveItemListener callback;

    public interface LiveItemListener {
    }

    public LiveItemModel(Channel item, LiveItemListener callback) {
        this.item = item;
        this.titleData = new l_2<>(item.streamIcon);
        this.callback = callback;
    }
}
