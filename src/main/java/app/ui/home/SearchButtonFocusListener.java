/*
 * Clears the activity's item list on any focus change, gained or lost, without setting another
 * adapter.
 */
package app.ui.home;

import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class SearchButtonFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public SearchButtonFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        MainActivity.clearRecycler(activity);
    }
}
