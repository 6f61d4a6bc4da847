/*
 * Click handler that lets the search field show the soft keyboard on focus again, then shows the
 * keyboard for the clicked view.
 */
package app.live;

import android.view.View;

import com.britetro.snaplive.ui.live.LiveActivity;

public class SoftInputClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    public SoftInputClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchEditText.setShowSoftInputOnFocus(true);
        LiveActivity.showKeyboard(activity, view);
    }
}
