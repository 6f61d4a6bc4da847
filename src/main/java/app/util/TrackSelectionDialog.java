package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.britetro.snaplive.R;

import java.util.ArrayList;
import java.util.List;

import b.f.a.b.n1.c_2;

/**
 * The track-selection dialog of the player screens: one entry per choice (automatic, each known
 * track, off) for video, audio and subtitles; picking one sets it in the track selector's
 * parameters.
 */
public class TrackSelectionDialog extends DialogFragment {

    private static final int[] TYPES = {c_2.TYPE_VIDEO, c_2.TYPE_AUDIO, c_2.TYPE_TEXT};
    private static final int[] TYPE_NAMES = {R.string.track_video, R.string.track_audio, R.string.track_text};

    public c_2 trackSelector;
    public DialogInterface.OnDismissListener onDismissListener;
    public final List<int[]> choices = new ArrayList<>();

    /** Whether the selector knows a track of any type, so the dialog would have content. */
    public static boolean isSupported(c_2 trackSelector) {
        if (trackSelector == null) {
            return false;
        }
        for (int type : TYPES) {
            if (trackSelector.getTracks(type).length > 0) {
                return true;
            }
        }
        return false;
    }

    public static TrackSelectionDialog createTrackDialog(c_2 trackSelector,
                                                         DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (trackSelector == null) {
            // Recreated by the system without its selector: nothing to offer.
            dismissAllowingStateLoss();
            return new AlertDialog.Builder(requireContext()).create();
        }
        List<String> labels = new ArrayList<>();
        choices.clear();
        c_2.c_3 parameters = trackSelector.d();
        for (int i = 0; i < TYPES.length; i++) {
            String[] tracks = trackSelector.getTracks(TYPES[i]);
            if (tracks.length == 0) {
                continue;
            }
            String typeName = getString(TYPE_NAMES[i]);
            addChoice(labels, parameters, TYPES[i], c_2.AUTO, typeName + ": " + getString(R.string.track_auto));
            for (int track = 0; track < tracks.length; track++) {
                addChoice(labels, parameters, TYPES[i], track, typeName + ": " + tracks[track]);
            }
            addChoice(labels, parameters, TYPES[i], c_2.OFF, typeName + ": " + getString(R.string.track_off));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.track_selection_title)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> select(which))
                .create();
    }

    /** Applies the entry at the given position to the track selector. */
    public void select(int position) {
        int[] choice = choices.get(position);
        trackSelector.j(new c_2.d_2(trackSelector.d()).setChoice(choice[0], choice[1]).b());
    }

    private void addChoice(List<String> labels, c_2.c_3 parameters, int type, int choice, String label) {
        choices.add(new int[] {type, choice});
        labels.add(parameters.getChoice(type) == choice ? "\u2713 " + label : label);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
