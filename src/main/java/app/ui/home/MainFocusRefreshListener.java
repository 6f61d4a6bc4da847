package app.ui.home;

import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class MainFocusRefreshListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public MainFocusRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        MainActivity.clearRecycler(activity);
    }
}
