package app.ui.home;

import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class FocusRefreshListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public FocusRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        MainActivity.clearRecycler(activity);
    }
}
