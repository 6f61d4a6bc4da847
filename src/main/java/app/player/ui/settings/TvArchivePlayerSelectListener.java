/*
 * Follows the same pattern as the other spinner listeners: the fragment's optionsViewModel must
 * exist before a selection arrives, and clearing the selection writes nothing.
 */
package app.player.ui.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the index chosen on the TV archive spinner.
 */
public class TvArchivePlayerSelectListener implements AdapterView.OnItemSelectedListener {

    public final PlayerSettingsFragment fragment;

    public TvArchivePlayerSelectListener(PlayerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Saved as is; PlayerSettingsFragment reads it back with getPlayerTvArchive to preselect
        // the spinner.
        fragment.optionsViewModel.repository.setPlayerTvArchive(position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
