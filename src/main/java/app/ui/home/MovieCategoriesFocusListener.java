/*
 * When its view gains focus, clears the activity's item list through MainActivity.clearRecycler
 * and shows the movie category adapter there; losing focus changes nothing.
 */
package app.ui.home;

import android.view.View;

import com.britetro.snaplive.ui.main.MainActivity;

public class MovieCategoriesFocusListener implements View.OnFocusChangeListener {

    public final MainActivity activity;

    public MovieCategoriesFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            MainActivity.clearRecycler(activity);
            activity.binding.mItemsRecyclerView.setAdapter(activity.movieCategoryAdapter);
        }
    }
}
