package app.live;

import android.view.View;
import android.widget.AdapterView;

import com.britetro.snaplive.ui.live.LiveActivity;

/**
 * Channel-list tap handler that stores the tapped position as the current channel index and then
 * passes that position to selectChannel.
 */
public class LiveItemClickListener implements AdapterView.OnItemClickListener {

    public final LiveActivity activity;

    public LiveItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.channelIndex = position;
        activity.selectChannel(position);
    }
}
