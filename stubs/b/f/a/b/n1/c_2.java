// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.trackselection.DefaultTrackSelector
// (b.f.a.b.n1.c_2) with its Parameters (c_3) and ParametersBuilder (d_2). It holds the tracks
// known for each renderer type and the user's choice per type. The stand-in player reads no
// stream, so the tracks are only those given by setTracks.
package b.f.a.b.n1;

import android.content.Context;

import java.util.Arrays;

public class c_2 {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;
    /** A choice: let the player pick. */
    public static final int AUTO = -1;
    /** A choice: render no track of this type. */
    public static final int OFF = -2;

    private final String[][] tracks = {new String[0], new String[0], new String[0]};
    private c_3 parameters;

    public c_2(Context context, b.f.a.b.n1.a.d_2 trackSelectionFactory) {
        parameters = c_3.a(context);
    }

    /** setParameters */
    public void j(c_3 parameters) {
        this.parameters = parameters;
    }

    /** getParameters */
    public c_3 d() {
        return parameters;
    }

    public void setTracks(int type, String... labels) {
        tracks[type] = labels.clone();
    }

    public String[] getTracks(int type) {
        return tracks[type].clone();
    }

    /** DefaultTrackSelector.Parameters: the choice per type (AUTO, OFF or a track index). */
    public static final class c_3 {
        private final int[] choices;

        c_3(int[] choices) {
            this.choices = choices.clone();
        }

        /** getDefaults(context) */
        public static c_3 a(Context context) {
            return new d_2(context).b();
        }

        public int getChoice(int type) {
            return choices[type];
        }
    }

    /** DefaultTrackSelector.ParametersBuilder */
    public static final class d_2 {
        private final int[] choices;

        public d_2(Context context) {
            choices = new int[3];
            Arrays.fill(choices, AUTO);
        }

        public d_2(c_3 parameters) {
            choices = parameters.choices.clone();
        }

        public d_2 setChoice(int type, int choice) {
            choices[type] = choice;
            return this;
        }

        /** build() */
        public c_3 b() {
            return new c_3(choices);
        }
    }
}
