/*
 * Click handler that asks LevelActivity to show the soft keyboard for the clicked view, using the
 * activity it was built with.
 */
package app.level;

import android.view.View;

import com.britetro.snaplive.ui.level.LevelActivity;

public class KeyboardClickListener implements View.OnClickListener {

    public final LevelActivity activity;

    public KeyboardClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LevelActivity.showKeyboard(activity,view);
    }
}
