package app.player.ui.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Despite the name, stores the index chosen on the TV archive spinner.
 */
public class DecoderSelectListener implements AdapterView.OnItemSelectedListener {

    public final PlayerSettingsFragment fragment;

    public DecoderSelectListener(PlayerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // The index is stored as is, so it must keep the same order as the names in
        // PlayerSettingsFragment.
        fragment.viewModel2.repository.setPlayerTvArchive(i);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
