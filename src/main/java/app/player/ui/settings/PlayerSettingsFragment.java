package app.player.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import app.base.BaseViewModel;
import app.base.DataBindingFragment;
import app.databinding2.PlayerSettingsBinding;
import app.util.ViewModelFactory;

import c.a.a.a.a.m;

import com.britetro.snaplive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose one player each for live, movies, series and TV archive, saved through the
 * repository as a list index.
 */
public class PlayerSettingsFragment extends DataBindingFragment {
    public ViewModelFactory viewModelFactory;
    public PlayerOptionsViewModel viewModel2;
    public PlayerSettingsBinding binding2;
    /**
     * The field outlives the view, so it is emptied before the names are added for a new view.
     */
    public List<String> playerNames = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding2 = (PlayerSettingsBinding) binding;

        // The stored values are indexes into this list: 0, 1 and 2 in this order. Reordering it
        // changes what saved settings mean.
        playerNames.clear();
        playerNames.add("EXOPlayer");
        playerNames.add("MX Player");
        playerNames.add("VLC Player");
        final ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        binding2.liveSpinner.setAdapter(adapter);

        ArrayAdapter<String> adapter1 =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        binding2.moviesSpinner.setAdapter(adapter1);

        ArrayAdapter<String> adapter2 =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        binding2.seriesSpinner.setAdapter(adapter2);

        ArrayAdapter<String> adapter3=
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        binding2.tvArchiveSpinner.setAdapter(adapter3);

        int live = viewModel2.repository.getPlayerLive();
        int movies = viewModel2.repository.getPlayerMovies();
        int series = viewModel2.repository.getPlayerSeries();
        int tv = viewModel2.repository.getPlayerTvArchive();

        // Saved selections are set before the listeners are attached, so restoring them does not
        // write them back straight away. Android may still call the listener once on the next
        // layout.
        binding2.liveSpinner.setSelection(live);
        binding2.moviesSpinner.setSelection(movies);
        binding2.seriesSpinner.setSelection(series);
        binding2.tvArchiveSpinner.setSelection(tv);

        binding2.liveSpinner.setOnItemSelectedListener(new PlayerSelectListener(this));
        binding2.moviesSpinner.setOnItemSelectedListener(new AudioSelectListener(this));
        binding2.seriesSpinner.setOnItemSelectedListener(new VideoSelectListener(this));
        binding2.tvArchiveSpinner.setOnItemSelectedListener(new DecoderSelectListener(this));

        // Starts focus on the first spinner so it can be used without touch.
        binding2.liveSpinner.requestFocus();


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    public int getBindingVariable() {
        // Binding variable id that the base class uses for the view model.
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Stored here as well so the listeners can reach the repository.
        viewModel2 = m.U(this, viewModelFactory).get(PlayerOptionsViewModel.class);
        return viewModel2;
    }
}
