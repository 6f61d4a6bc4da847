package app.player.ui.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the spinner index chosen for live channels.
 */
public class PlayerSelectListener implements AdapterView.OnItemSelectedListener {

    public final PlayerSettingsFragment fragment;

    public PlayerSelectListener(PlayerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The index is stored as is, so it must keep the same order as the names in
        // PlayerSettingsFragment.
        fragment.viewModel2.repository.setPlayerLive(i);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
