/*
 * Spinner listener that writes the live-playback choice into the repository reached through the
 * settings fragment's view model. Clearing the selection writes nothing.
 */
package app.player.ui.settings;

import android.view.View;
import android.widget.AdapterView;

public class LivePlayerSelectListener implements AdapterView.OnItemSelectedListener {

    public final PlayerSettingsFragment fragment;

    public LivePlayerSelectListener(PlayerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The raw index is stored, so it names a player only while the spinner's list keeps the
        // same order.
        fragment.optionsViewModel.repository.setPlayerLive(position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
