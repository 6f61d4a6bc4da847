/*
 * On gaining focus, if the channel adapter has rows, clears the item list via clearAdapter and
 * shows channels; with no channels the list is left as is.
 */
package app.ui.home;

import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class LiveButtonFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public LiveButtonFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.channelAdapter.getItemCount() > 0) {
            activity.clearAdapter();
            activity.binding.mItemsRecyclerView.setAdapter(activity.channelAdapter);
        }
    }
}
