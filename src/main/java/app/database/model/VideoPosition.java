package app.database.model;

/**
 * One video_position_table row: a played item's id and the position to resume it at.
 */
public class VideoPosition {

    /**
     * A null id is bound as SQL NULL by the insert adapter.
     */
    public String id;
    public int position;

    public VideoPosition(String id, int position) {

        this.id = id;
        this.position = position;

    }

}
