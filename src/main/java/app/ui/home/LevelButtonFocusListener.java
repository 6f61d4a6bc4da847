/*
 * Clears the activity's item list on every focus change, gained or lost, and sets no new adapter.
 */
package app.ui.home;

import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class LevelButtonFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public LevelButtonFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        MainActivity.clearRecycler(activity);
    }
}
