/*
 * Settings screen where a player is picked for live TV, movies, series and TV archive, with one
 * spinner each. When the view is created it fills all four spinners from one shared name list and
 * preselects each from the index saved in the repository. It then attaches listeners that write
 * new choices back. createViewModel must have set optionsViewModel through the injected factory
 * before onViewCreated reads it.
 */
package app.player.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import app.base.BaseViewModel;
import app.base.DataBindingFragment;
import app.databinding2.PlayerSettingsBinding;
import app.util.ViewModelFactory;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerSettingsFragment extends DataBindingFragment {
    /**
     * Must be set before createViewModel runs, because it is handed to ViewModelProviders to build
     * PlayerOptionsViewModel.
     */
    public ViewModelFactory viewModelFactory;
    public PlayerOptionsViewModel optionsViewModel;
    public PlayerSettingsBinding spinnerBinding;
    /**
     * The field outlives the view, so it is emptied before the names are added for a new view.
     */
    public List<String> playerNames = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding comes from DataBindingFragment. The cast holds only while getLayoutId names a
        // layout whose generated binding is PlayerSettingsBinding.
        spinnerBinding = (PlayerSettingsBinding) binding;

        playerNames.clear();
        // The order of these names fixes what a stored index means: 0 is EXOPlayer, 1 is MX Player
        // and 2 is VLC Player.
        playerNames.add("EXOPlayer");
        playerNames.add("MX Player");
        playerNames.add("VLC Player");
        // All four adapters wrap the same playerNames list, so a change to that list would show in
        // every spinner.
        final ArrayAdapter<String> liveAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        spinnerBinding.liveSpinner.setAdapter(liveAdapter);

        ArrayAdapter<String> moviesAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        spinnerBinding.moviesSpinner.setAdapter(moviesAdapter);

        ArrayAdapter<String> seriesAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        spinnerBinding.seriesSpinner.setAdapter(seriesAdapter);

        ArrayAdapter<String> tvArchiveAdapter=
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        spinnerBinding.tvArchiveSpinner.setAdapter(tvArchiveAdapter);

        // Each saved value is an offset into playerNames; for example, a stored 2 preselects VLC
        // Player.
        int live = optionsViewModel.repository.getPlayerLive();
        int movies = optionsViewModel.repository.getPlayerMovies();
        int series = optionsViewModel.repository.getPlayerSeries();
        int tvArchive = optionsViewModel.repository.getPlayerTvArchive();

        // Selections are restored before any listener is attached below.
        spinnerBinding.liveSpinner.setSelection(live);
        spinnerBinding.moviesSpinner.setSelection(movies);
        spinnerBinding.seriesSpinner.setSelection(series);
        spinnerBinding.tvArchiveSpinner.setSelection(tvArchive);

        // Each listener holds this fragment and writes through optionsViewModel.repository, so it
        // depends on createViewModel having run.
        spinnerBinding.liveSpinner.setOnItemSelectedListener(new LivePlayerSelectListener(this));
        spinnerBinding.moviesSpinner.setOnItemSelectedListener(new MoviesPlayerSelectListener(this));
        spinnerBinding.seriesSpinner.setOnItemSelectedListener(new SeriesPlayerSelectListener(this));
        spinnerBinding.tvArchiveSpinner.setOnItemSelectedListener(new TvArchivePlayerSelectListener(this));

        // Gives the live spinner the starting focus.
        spinnerBinding.liveSpinner.requestFocus();


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so the same
        // PlayerOptionsViewModel comes back while the fragment's store lives. Keeping it in
        // optionsViewModel lets onViewCreated and the listeners reach the repository.
        optionsViewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayerOptionsViewModel.class);
        return optionsViewModel;
    }
}
