/*
 * Click listener that passes its FilteredMoviesActivity and the clicked view to the activity's
 * static showKeyboard.
 */
package app.ui.filter;

import android.view.View;

import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;

public class FilterButtonListener implements View.OnClickListener {

    public final FilteredMoviesActivity activity;

    public FilterButtonListener(FilteredMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FilteredMoviesActivity.showKeyboard(activity, view);
    }
}
