// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.trackselection.DefaultTrackSelector
// with its Parameters and ParametersBuilder. It holds the tracks
// known for each renderer type and the user's choice per type. The stand-in player reads no
// stream, so the tracks are only those given by setTracks.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

import java.util.Arrays;

public class DefaultTrackSelector {
    /**
     * These are array indices 0 to 2; the library's C track types put video at 2 and text at 3.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;
    /** A choice: let the player pick. */
    public static final int AUTO = -1;
    /** A choice: render no track of this type. */
    public static final int OFF = -2;

    private final String[][] tracks = {new String[0], new String[0], new String[0]};
    private Parameters parameters;

    public DefaultTrackSelector(Context context, AdaptiveTrackSelection.Factory trackSelectionFactory) {
        // The factory is ignored, unlike the library.
        parameters = Parameters.getDefaults(context);
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setTracks(int type, String... labels) {
        tracks[type] = labels.clone();
    }

    public String[] getTracks(int type) {
        return tracks[type].clone();
    }

    /** DefaultTrackSelector.Parameters: the choice per type (AUTO, OFF or a track index). */
    public static final class Parameters {
        private final int[] choices;

        Parameters(int[] choices) {
            this.choices = choices.clone();
        }

        public static Parameters getDefaults(Context context) {
            return new ParametersBuilder(context).build();
        }

        public int getChoice(int type) {
            return choices[type];
        }
    }

    public static final class ParametersBuilder {
        private final int[] choices;

        public ParametersBuilder(Context context) {
            choices = new int[3];
            Arrays.fill(choices, AUTO);
        }

        public ParametersBuilder(Parameters parameters) {
            choices = parameters.choices.clone();
        }

        public ParametersBuilder setChoice(int type, int choice) {
            choices[type] = choice;
            return this;
        }

        public Parameters build() {
            return new Parameters(choices);
        }
    }
}
