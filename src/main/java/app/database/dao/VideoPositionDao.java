package app.database.dao;

import app.database.model.VideoPosition;

/**
 * video_position_table: the resume position of each played item (implemented by VideoPositionDaoImpl).
 */
public interface VideoPositionDao {
    void addVideoStopTime(VideoPosition position);

    /** The saved position of the item, 0 when none is saved. */
    int getPosition(String id);
}
