/*
 * Click handler that asks LiveActivity to show the soft keyboard for the clicked view, using the
 * stored activity.
 */
package app.live;

import android.view.View;

import com.britetro.snaplive.ui.live.LiveActivity;

public class KeyboardClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    public KeyboardClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LiveActivity.showKeyboard(activity, view);
    }
}
