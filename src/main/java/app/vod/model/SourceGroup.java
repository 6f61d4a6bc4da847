/*
 * Parcelable group of PlaybackSource entries tagged with an int id; each source is flattened and
 * rebuilt through PlaybackSource.CREATOR.
 */
package app.vod.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SourceGroup implements Parcelable {
    public int groupId;
    public List<PlaybackSource> sources;

    public SourceGroup(int groupId, List<PlaybackSource> sources) {
        this.groupId = groupId;
        this.sources = sources;
    }

    /**
     * Reads groupId first and then the list, matching the order in writeToParcel.
     */
    public SourceGroup(Parcel in) {
        groupId = in.readInt();
        // A null list written by writeTypedList comes back as null here, and an empty list comes
        // back as an empty ArrayList.
        sources = in.createTypedArrayList(PlaybackSource.CREATOR);
    }

    public static final Creator<SourceGroup> CREATOR = new Creator<SourceGroup>() {
        @Override
        public SourceGroup createFromParcel(Parcel in) {
            return new SourceGroup(in);
        }

        @Override
        public SourceGroup[] newArray(int size) {
            return new SourceGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeTypedList(sources);
    }
}
