package app.player.ui.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Despite the name, stores the index chosen on the series spinner.
 */
public class VideoSelectListener implements AdapterView.OnItemSelectedListener {

    public final PlayerSettingsFragment fragment;

    public VideoSelectListener(PlayerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The index is stored as is, so it must keep the same order as the names in
        // PlayerSettingsFragment.
        fragment.viewModel2.repository.setPlayerSeries(i);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
