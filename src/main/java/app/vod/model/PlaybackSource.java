/*
 * Parcelable holder for a playable Uri with a label and subtitle, so it can be passed between
 * Android components inside a Bundle or an Intent.
 */
package app.vod.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackSource implements Parcelable {
    public Uri uri;
    public String label;
    public String subtitle;

    public PlaybackSource(Uri uri, String label, String subtitle) {
        this.uri = uri;
        this.label = label;
        this.subtitle = subtitle;
    }



    /**
     * Reads the fields in exactly the order writeToParcel writes them (uri, label, subtitle);
     * changing one side without the other shifts every later field.
     */
    public PlaybackSource(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        label = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<PlaybackSource> CREATOR = new Creator<PlaybackSource>() {
        @Override
        public PlaybackSource createFromParcel(Parcel in) {
            return new PlaybackSource(in);
        }

        @Override
        public PlaybackSource[] newArray(int size) {
            return new PlaybackSource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a null uri, so a null uri comes back as null
        // after the round trip.
        dest.writeParcelable(uri, flags);
        dest.writeString(label);
        dest.writeString(subtitle);
    }
}
