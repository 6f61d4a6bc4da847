/*
 * Holds the player settings dialog's four spinners (live, movies, series and TV archive) as public
 * fields for a subclass that supplies them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerSettingsBinding extends ViewDataBinding {
    public final Spinner liveSpinner;
    public final Spinner moviesSpinner;
    public final Spinner seriesSpinner;
    public final Spinner tvArchiveSpinner;

    /**
     * Parameter order must match the argument order used in PlayerSettingsBindingImpl.
     */
    public PlayerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogTitle, LinearLayout linearLayout, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, Spinner spinLive, Spinner spinMovies, Spinner spinSeries, Spinner spinTvArchive) {
        // The title and the four LinearLayout rows are accepted but dropped, so only the spinners
        // stay reachable.
        super(_bindingComponent, _root, _localFieldCount);
        this.liveSpinner = spinLive;
        this.moviesSpinner = spinMovies;
        this.seriesSpinner = spinSeries;
        this.tvArchiveSpinner = spinTvArchive;
    }
}
